package com.mivatec.app;

/**
 * The teacher's page, opened from the teacher list with the extra "slug"; what it shows is not in
 * this code.
 */
public class actteacherdata extends android.app.Activity {
}
