/*
 * Text style for a text layer: a size, a packed color whose alpha byte PkBarToJson drops, and an
 * optional alignment string. The two-argument constructor leaves alignment null, so no
 * text_alignment key is written.
 */
package com.dallevex.live.link.media.pkbar.model;

import com.duowan.auk.NoProguard;

public class Property implements NoProguard {
        public int size;
        public int color;
        public String textAlignment;

        public Property(int size, int color, String textAlignment) {
            this.size = size;
            this.color = color;
            this.textAlignment = textAlignment;
        }

        public Property(int size, int color) {
            this(size, color, null);
        }
    }
