-- Business rules for the recognised cards: this plainest form adds none.
function main(...)
  return nil
end
