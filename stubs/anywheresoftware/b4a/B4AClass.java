package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's class base: a class module keeps its own BA. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
