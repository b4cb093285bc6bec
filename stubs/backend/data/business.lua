-- Business rules for the recognised cards, in their plainest working form. The app calls main(input) on every
-- recognised frame (PokerGameController.buildLuaInput) and reads back state (handed in again with the next frame)
-- and display. A card whose centre lies in a position's area belongs to that position; the cards a position
-- shows form its current play, and a play that differs from the one it showed last is added to its played
-- cards. The cards first seen in the dealer's hand area are the player's hand. The remaining counts are the
-- decks in play less the hand and the cards the other positions played. Card names are the recognised base cards.
local POSITIONS = { "dealer", "previous", "next", "opposite", "left1", "left2", "right1", "right2" }
local RANKS = { "D", "X", "2", "A", "K", "Q", "J", "10", "9", "8", "7", "6", "5", "4", "3" }

local function inside(area, x, y)
  return area ~= nil and x >= area.x and x < area.x + area.w and y >= area.y and y < area.y + area.h
end

local function same(a, b)
  if a == nil or b == nil or #a ~= #b then return false end
  for i = 1, #a do
    if a[i] ~= b[i] then return false end
  end
  return true
end

function main(input)
  local state = input.state or {}
  local played = state.played_cards or {}
  local last = state.last_plays or {}
  local areas = input.areas or {}

  -- This frame's cards per position, left to right, and those in the dealer's hand area.
  local pts = input.recognized_pts or {}
  table.sort(pts, function(a, b) return a.bounds.x < b.bounds.x end)
  local shown, hand = {}, {}
  for _, pt in ipairs(pts) do
    local x, y = pt.bounds.x + pt.bounds.w / 2, pt.bounds.y + pt.bounds.h / 2
    if inside(areas.dealer_hand, x, y) then
      hand[#hand + 1] = pt.base_card
    else
      for _, position in ipairs(POSITIONS) do
        if inside(areas[position], x, y) then
          shown[position] = shown[position] or {}
          table.insert(shown[position], pt.base_card)
          break
        end
      end
    end
  end

  for _, position in ipairs(POSITIONS) do
    local play = shown[position]
    if play ~= nil and not same(play, last[position]) then
      played[position] = played[position] or {}
      table.insert(played[position], play)
    end
    last[position] = play
  end
  local initHand = state.init_hand
  if (initHand == nil or #initHand == 0) and #hand > 0 then initHand = hand end

  local decks = input.deck_count or 1
  local remaining = {}
  for _, rank in ipairs(RANKS) do
    remaining[rank] = (rank == "D" or rank == "X") and decks or 4 * decks
  end
  local function take(card)
    if remaining[card] ~= nil and remaining[card] > 0 then remaining[card] = remaining[card] - 1 end
  end
  for _, card in ipairs(initHand or {}) do take(card) end
  for position, plays in pairs(played) do
    if position ~= "dealer" then
      for _, play in ipairs(plays) do
        for _, card in ipairs(play) do take(card) end
      end
    end
  end

  return {
    state = { played_cards = played, last_plays = last, init_hand = initHand },
    display = { played_cards = played, player_init_hands = initHand or {}, remaining_cards = remaining },
  }
end
