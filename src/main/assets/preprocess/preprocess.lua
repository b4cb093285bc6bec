-- Bundled preprocess rules, used while the model selection brings no preprocess Lua of its own. Its plainest
-- working form: the same answer for every game (each function gets the game's name, mode, player and deck
-- counts and the strategy), the recognizer's own defaults spelled out.

-- The frame plan: first packing canvas, region thresholds, ROI upscale and the split of long overlays.
function main(game)
  return {
    target_size = 320,
    min_region_area_px = 400,
    stable_min_support_ratio = 0.4,
    horizontal_merge_gap_sample_points = 8,
    max_roi_upscale = 2.0,
    overlay_split = { enabled = true, aspect_ratio_threshold = 4.0, min_width_ratio = 0.45, overlap_px = 48 },
  }
end

-- Native parameters: the share of samples a region needs to count as stable; card-suit settings stay the app's.
function preprocess_native_params(game)
  return { stable_min_support_ratio = 0.4 }
end

-- Active-region colour rules: none beyond the default white and evidence rules.
function active_region_color_rules(game)
  return {}
end
