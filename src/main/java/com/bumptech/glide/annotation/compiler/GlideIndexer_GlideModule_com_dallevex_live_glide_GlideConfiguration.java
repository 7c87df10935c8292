/*
 * Member-less marker whose @Index annotation records the app's Glide module class name, so that
 * Glide's annotation processor can find it when it generates code.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
        modules = "com.dallevex.live.glide.GlideConfiguration"
)
public class GlideIndexer_GlideModule_com_dallevex_live_glide_GlideConfiguration {
}
