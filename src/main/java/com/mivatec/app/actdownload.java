package com.mivatec.app;

/** Referenced only as a field type by the other modules; nothing here calls a member. */
public class actdownload {
}
