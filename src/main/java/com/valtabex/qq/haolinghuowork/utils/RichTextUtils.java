/*
 * Wraps an HTML fragment in a full page with a device-width viewport and CSS that forces images to
 * the page width.
 */
package com.valtabex.qq.haolinghuowork.utils;

/**
 * 把后台返回的富文本包成完整的html页面，图片按屏幕宽度缩放
 */
public class RichTextUtils {

    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;width:100% !important;height:auto !important;}"
                + "body{margin:10px;word-wrap:break-word;}</style>"
                + "</head>";
        // A null body gives an empty page instead of the text "null".
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
