/*
 * Shows a new-version dialog through a lazily created shared instance. init stores the Context,
 * and the chained setters store the version name, release notes and download URL. update builds an
 * AlertDialog whose confirm button opens the URL with an ACTION_VIEW intent. Values stay on the
 * instance between calls, and init must run before update because mContext builds the dialog and
 * starts the activity.
 */
package com.valtabex.qq.haolinghuowork.service.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本更新：弹出新版本说明，确定后用浏览器打开下载地址
 */
public class UpdateManager {
    private static UpdateManager instance;
    private Context mContext;
    private String updateContent;
    private String downloadUrl;
    private String lastestVerName;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Returns this so the setters can be chained in one expression.
     */
    public UpdateManager init(Context context) {
        mContext = context;
        return this;
    }

    public UpdateManager updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateManager downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateManager lastestVerName(String lastestVerName) {
        this.lastestVerName = lastestVerName;
        return this;
    }

    public void update() {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 V" + lastestVerName)
                .setMessage(updateContent)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // downloadUrl is read when the button is clicked, not when the dialog is
                        // built.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        mContext.startActivity(intent);
                    }
                })
                .show();
    }
}
