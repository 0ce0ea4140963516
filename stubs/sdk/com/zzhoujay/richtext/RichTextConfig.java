// Stand-in for RichTextConfig of RichText 3.0.x (com.zzhoujay.richtext), which no registry serves: the settings of one rendering.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public final class RichTextConfig {
    public final String source;
    /**
     * autoFix, autoPlay, resetSize, width, height and cacheType are stored but never read by this
     * stub, which loads no images, so they change nothing here, unlike in RichText.
     */
    public final boolean autoFix;
    public final boolean autoPlay;
    public final boolean resetSize;
    public final int clickable;
    public final int width;
    public final int height;
    public final CacheType cacheType;
    public final OnUrlClickListener onUrlClickListener;
    public final Object tag;

    private RichTextConfig(RichTextConfigBuild config) {
        source = config.source;
        autoFix = config.autoFix;
        autoPlay = config.autoPlay;
        resetSize = config.resetSize;
        clickable = config.clickable;
        width = config.width;
        height = config.height;
        cacheType = config.cacheType;
        onUrlClickListener = config.onUrlClickListener;
        tag = config.tag;
    }

    public static final class RichTextConfigBuild {
        final String source;
        boolean autoFix = true;
        boolean autoPlay = false;
        boolean resetSize = false;
        int clickable = 0;
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        CacheType cacheType = CacheType.all;
        OnUrlClickListener onUrlClickListener;
        Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            this.resetSize = resetSize;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable ? 1 : -1;
            return this;
        }

        public RichTextConfigBuild size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener onUrlClickListener) {
            this.onUrlClickListener = onUrlClickListener;
            return this;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            if (tag != null) {
                RichText.bind(tag, richText);
            }
            richText.generateAndSet();
            return richText;
        }
    }
}
