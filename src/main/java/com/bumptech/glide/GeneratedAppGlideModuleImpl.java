/*
 * Connects Glide's start-up to the app's CustomGlideModule by passing options, component
 * registration and the manifest-parsing choice to the one module instance held in appGlideModule,
 * and has the request managers Glide creates built as GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zenmeren.retailers.imageloader.CustomGlideModule;

import java.util.Collections;
import java.util.Set;

import app.image.GlideRequestManager;

/**
 * What Glide's annotation processor writes for the app's {@link CustomGlideModule}: Glide finds
 * this class by name, applies the module and builds the app's {@link GlideRequestManager}, which
 * app.image.GlideHelper expects from Glide.with(context).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CustomGlideModule appGlideModule = new CustomGlideModule();

    /**
     * The context is not used, since the field initializer has already built the module instance.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded, so none is skipped when manifest parsing
        // is enabled.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each manager the factory builds gets the lifecycle and tree node Glide passes in, so
        // Glide.with(context) hands back a GlideRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
