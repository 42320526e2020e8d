package com.zy.gamlib.base.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.svga.glide.SvgaRequestManager;

/**
 * The app's request manager type, which Glide's annotation processor would generate for the app's
 * Glide module: every Glide.with(...) of the app returns one (see GeneratedAppGlideModuleImpl), so
 * the SVGA requests (asSvgaResource) are at hand everywhere.
 */
public class GlideRequests extends SvgaRequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
