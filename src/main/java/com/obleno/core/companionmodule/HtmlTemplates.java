/*
 * Holds HTML fragments as string constants for assembling a simple page. Each opening tag and its
 * closing tag are separate constants, so the caller must emit them in nesting order.
 */
package com.obleno.core.companionmodule;

import org.jetbrains.annotations.NotNull;

public final class HtmlTemplates {
    @NotNull
    public static final HtmlTemplatesCompanion Companion = new HtmlTemplatesCompanion(null);
    @NotNull
    public static final String HEAD_TAG = "<head>";
    @NotNull
    public static final String META_TAG = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\"/>";
    @NotNull
    public static final String HEAD_TAG_END = "</head>";
    @NotNull
    public static final String HTML_TAG = "<html>";
    @NotNull
    public static final String HTML_TAG_END = "</html>";
    @NotNull
    public static final String BODY_TAG = "<body style='padding:0;margin:0;text-align:center'>";
    @NotNull
    public static final String BODY_TAG_END = "</body>";
    @NotNull
    public static final String STYLE_IMG = "<style>img{position: absolute; top: 0; left: 0; width: 100%; height: 100%; object-fit: contain;}</style>";
}
