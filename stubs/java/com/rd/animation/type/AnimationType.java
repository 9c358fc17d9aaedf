// Stand-in for pageindicatorview's animation types (not the library): only the one the app names.
package com.rd.animation.type;

public enum AnimationType { THIN_WORM }
