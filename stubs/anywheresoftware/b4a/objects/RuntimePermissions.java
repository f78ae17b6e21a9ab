package anywheresoftware.b4a.objects;

/** Stand-in for B4A's runtime permissions; the modules only create it. */
public class RuntimePermissions {
}
