/*
 * Immutable value holder for a titled block of text with two colors and visibility and markdown
 * switches, with equals, hashCode and toString over all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextConfig {
    public final String title;
    public final int titleColor;
    public final String content;
    public final int contentColor;
    public final boolean isVisible;
    public final boolean enableMarkdown;

    /**
     * Parameter order differs from field order: the two booleans come first and contentColor last,
     * so positional calls need care.
     */
    public TextConfig(boolean isVisible, boolean enableMarkdown, int titleColor, String title, String content, int contentColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.content = content;
        this.contentColor = contentColor;
        this.isVisible = isVisible;
        this.enableMarkdown = enableMarkdown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextConfig)) return false;
        TextConfig config = (TextConfig) other;
        // Intrinsics.areEqual treats two nulls as equal, so configs with no title or no content
        // can still match.
        if (!Intrinsics.areEqual(this.title, config.title)) return false;
        if (this.titleColor != config.titleColor) return false;
        if (!Intrinsics.areEqual(this.content, config.content)) return false;
        if (this.contentColor != config.contentColor) return false;
        if (this.isVisible != config.isVisible) return false;
        if (this.enableMarkdown != config.enableMarkdown) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (result + Integer.hashCode(this.titleColor)) * 31;
        String content = this.content;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        result = (((result + Integer.hashCode(this.contentColor)) * 31) + Boolean.hashCode(this.isVisible)) * 31;
        return Boolean.hashCode(this.enableMarkdown) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TextConfig(title=");
        builder.append(this.title);
        builder.append(", titleColor=");
        builder.append(this.titleColor);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", contentColor=");
        builder.append(this.contentColor);
        builder.append(", isVisible=");
        builder.append(this.isVisible);
        builder.append(", enableMarkdown=");
        // The closing ")" goes through StringHelper.appendBoolString together with the last
        // boolean.
        return StringHelper.appendBoolString(builder, this.enableMarkdown, ")");
    }
}
