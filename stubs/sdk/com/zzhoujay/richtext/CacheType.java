// Stand-in for CacheType of RichText 3.0.x (com.zzhoujay.richtext), which no registry serves.
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
