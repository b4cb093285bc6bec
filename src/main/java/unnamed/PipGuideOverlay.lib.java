package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;

// Library copy (androidx.appcompat.widget.AppCompatDrawableManager resource-manager hooks) that R8
// merged into PipGuideOverlay; moved here verbatim, not compiled. The app part stays in PipGuideOverlay.java.
final class PipGuideOverlayLib {
    /**
     * These fields are typed Object because they hold int[] resource tables after the no-arg
     * constructor and views after the activity constructor. getTintList needs the first form and
     * updateText needs the second; using the wrong one throws ClassCastException.
     */
    public final Object actionButton;
    public final Object activity;
    public final Object rootLayout;
    public final Object stepView;
    public final Object titleView;
    public final Object windowManager;

    /**
     * Of these tables, getTintList reads titleView, rootLayout and activity.
     */
    public PipGuideOverlayLib() {
        this.windowManager = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.titleView = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.stepView = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.actionButton = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.rootLayout = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.activity = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }


    /**
     * Linear scan comparing ids by value. An empty array returns false.
     */
    public static boolean containsId(int[] idArray, int id) {
        int i = 0;
        while (true) {
            if (i >= idArray.length) {
                return false;
            }
            if (idArray[i] == id) {
                return true;
            }
            i++;
        }
    }

    /**
     * ColorStateList uses the first state that matches, so EMPTY_STATE must stay last as the
     * catch-all. Pressed and focused both show the highlight composited over baseColor.
     */
    public static ColorStateList createTintList(Context context, int baseColor) {
        int highlight = ThemeColors.themeColor(context, R.attr.colorControlHighlight);
        int disabledColor = ThemeColors.disabledThemeColor(context, R.attr.colorButtonNormal);
        int[][] states = new int[][]{ThemeColors.DISABLED_STATE, ThemeColors.PRESSED_STATE, ThemeColors.FOCUSED_STATE, ThemeColors.EMPTY_STATE};
        int pressedColor = ColorBlend.composite(highlight, baseColor);
        return new ColorStateList(states, new int[]{disabledColor, pressedColor, ColorBlend.composite(highlight, baseColor), baseColor});
    }

    /**
     * Builds the three-layer rating-bar drawable, with sizes taken from dimension resource i. A
     * star is reused as-is only if it is a BitmapDrawable exactly that size. Otherwise it is
     * redrawn into a new ARGB_8888 bitmap; for example, a 48×48 star with a 16px dimension becomes
     * a 16×16 bitmap. Layer ids must stay background, secondaryProgress, progress in that order.
     */
    public static LayerDrawable createRatingDrawable(DrawableProvider provider, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable starDrawable = provider.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStarDrawable = provider.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable tiledBitmap;
        BitmapDrawable fullBitmap;
        if (starDrawable instanceof BitmapDrawable) {
            BitmapDrawable bmpStar = (BitmapDrawable) starDrawable;
            if (bmpStar.getIntrinsicWidth() == dimensionPixelSize && bmpStar.getIntrinsicHeight() == dimensionPixelSize) {
                fullBitmap = bmpStar;
                // The progress layer wraps the same bitmap in a separate drawable, so the
                // horizontal repeat does not affect the background layer.
                tiledBitmap = new BitmapDrawable(bmpStar.getBitmap());
                tiledBitmap.setTileModeX(Shader.TileMode.REPEAT);
                BitmapDrawable emptyBitmap;
                if (halfStarDrawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) halfStarDrawable;
                    if (bitmapDrawable.getIntrinsicWidth() == dimensionPixelSize && bitmapDrawable.getIntrinsicHeight() == dimensionPixelSize) {
                        emptyBitmap = bitmapDrawable;
                        LayerDrawable layers = new LayerDrawable(new Drawable[]{fullBitmap, emptyBitmap, tiledBitmap});
                        layers.setId(0, android.R.id.background);
                        layers.setId(1, android.R.id.secondaryProgress);
                        layers.setId(2, android.R.id.progress);
                        return layers;
                    }
                }
                // Reached when the half star is not a bitmap of the exact size; it is rasterised
                // to size×size.
                Bitmap tileBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                Canvas tileCanvas = new Canvas(tileBitmap);
                halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                halfStarDrawable.draw(tileCanvas);
                emptyBitmap = new BitmapDrawable(tileBitmap);
                LayerDrawable layers = new LayerDrawable(new Drawable[]{fullBitmap, emptyBitmap, tiledBitmap});
                layers.setId(0, android.R.id.background);
                layers.setId(1, android.R.id.secondaryProgress);
                layers.setId(2, android.R.id.progress);
                return layers;
            }
        }
        // Reached when the full star is not a matching bitmap. Both fullBitmap and tiledBitmap
        // wrap this one new bitmap.
        Bitmap fullBitmapHolder = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
        Canvas fullCanvas = new Canvas(fullBitmapHolder);
        starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
        starDrawable.draw(fullCanvas);
        fullBitmap = new BitmapDrawable(fullBitmapHolder);
        tiledBitmap = new BitmapDrawable(fullBitmapHolder);
        tiledBitmap.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable emptyBitmap;
        if (halfStarDrawable instanceof BitmapDrawable) {
            BitmapDrawable bmpHalf = (BitmapDrawable) halfStarDrawable;
            if (bmpHalf.getIntrinsicWidth() == dimensionPixelSize && bmpHalf.getIntrinsicHeight() == dimensionPixelSize) {
                emptyBitmap = bmpHalf;
                LayerDrawable layers = new LayerDrawable(new Drawable[]{fullBitmap, emptyBitmap, tiledBitmap});
                layers.setId(0, android.R.id.background);
                layers.setId(1, android.R.id.secondaryProgress);
                layers.setId(2, android.R.id.progress);
                return layers;
            }
        }
        Bitmap tileBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
        Canvas tileCanvas = new Canvas(tileBitmap);
        halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
        halfStarDrawable.draw(tileCanvas);
        emptyBitmap = new BitmapDrawable(tileBitmap);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{fullBitmap, emptyBitmap, tiledBitmap});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * mutate() comes first so the color filter does not spread to other drawables that share the
     * same constant state. A null mode falls back to TintFilters.DEFAULT_MODE.
     */
    public static void tintDrawable(Drawable drawable, int i, PorterDuff.Mode mode) {
        PorterDuff.Mode filterMode;
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            filterMode = TintFilters.DEFAULT_MODE;
        } else {
            filterMode = mode;
        }
        mutate.setColorFilter(TintFilters.create(i, filterMode));
    }

    /**
     * Specific drawable ids are checked before the table lookups. Returns null when nothing
     * matches, so callers must handle an untinted drawable.
     */
    public ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return ColorLists.load(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorLists.load(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeColors.themeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // Without a stateful theme list, all three thumb colors come from theme attributes.
            // Otherwise the disabled and default colors are taken from that list. The checked
            // color is always colorControlActivated.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE;
                colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE;
                colors[2] = ThemeColors.themeColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = ThemeColors.DISABLED_STATE;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE;
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createTintList(context, ThemeColors.themeColor(context, R.attr.colorButtonNormal));
        } else {
            if (i == R.drawable.abc_btn_borderless_material) {
                // A base color of 0 is fully transparent, so the resting state shows no color;
                // only the pressed, focused and disabled states do.
                return createTintList(context, 0);
            }
            if (i == R.drawable.abc_btn_colored_material) {
                return createTintList(context, ThemeColors.themeColor(context, R.attr.colorAccent));
            }
            if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
                return ColorLists.load(context, R.color.abc_tint_spinner);
            }
            if (containsId((int[]) this.titleView, i)) {
                return ThemeColors.themeColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsId((int[]) this.rootLayout, i)) {
                return ColorLists.load(context, R.color.abc_tint_default);
            }
            if (containsId((int[]) this.activity, i)) {
                return ColorLists.load(context, R.color.abc_tint_btn_checkable);
            }
            if (i == R.drawable.abc_seekbar_thumb_material) {
                return ColorLists.load(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

}
