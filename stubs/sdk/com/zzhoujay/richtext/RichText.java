// Stand-in for RichText 3.0.x (com.zzhoujay.richtext), which no registry serves: renders HTML into a TextView and hands link taps to the listener.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RichText {
    private static final HashMap<Object, List<RichText>> instances = new HashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final WeakReference<TextView> textViewWeakReference;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textViewWeakReference = new WeakReference<>(textView);
    }

    /**
     * Only creates the folder; nothing in this stub ever writes a cache to it.
     */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    static synchronized void bind(Object tag, RichText richText) {
        List<RichText> list = instances.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            instances.put(tag, list);
        }
        list.add(richText);
    }

    /**
     * Drops the renderings bound to tag and their TextViews' link handling.
     */
    public static synchronized void clear(Object tag) {
        List<RichText> list = instances.remove(tag);
        if (list != null) {
            for (RichText richText : list) {
                richText.textViewWeakReference.clear();
            }
        }
    }

    public static synchronized void recycle() {
        instances.clear();
    }

    void generateAndSet() {
        TextView textView = textViewWeakReference.get();
        if (textView == null) {
            return;
        }
        // Rendering is plain Html.fromHtml on the calling thread with no image getter, so img tags
        // show no picture, unlike RichText, which loads images.
        Spanned spanned = Html.fromHtml(config.source == null ? "" : config.source, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            int flags = text.getSpanFlags(urlSpan);
            final URLSpan original = urlSpan;
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.onUrlClickListener == null || !config.onUrlClickListener.urlClicked(original.getURL())) {
                        original.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        if (config.clickable >= 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }
}
