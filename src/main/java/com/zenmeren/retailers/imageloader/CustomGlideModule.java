package com.zenmeren.retailers.imageloader;

import f.e.a.l.a_2;

/**
 * Declares nothing of its own, so all behaviour comes from the superclass.
 */
public class CustomGlideModule extends a_2 {

}
