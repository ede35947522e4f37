/*
 * Empty app-level Glide module; the annotation registers it with Glide's processor, so default
 * settings apply.
 */
package com.zenmeren.retailers.imageloader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {

}
