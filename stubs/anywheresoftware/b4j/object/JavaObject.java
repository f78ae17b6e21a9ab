package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Stand-in for B4A's JavaObject: creates objects and calls methods through reflection. */
public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return;
            }
        throw new NoSuchMethodException(className);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Calls the method on the object, or the static method after InitializeStatic. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
                return m.invoke(o instanceof Class ? null : o, args);
        throw new NoSuchMethodException(name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        // Null args are not accepted here, unlike B4A, where Null stands for no arguments.
        if (types.length != args.length)
            return false;
        // Class.isInstance is false for a primitive parameter type, so a boxed Integer never
        // matches an int parameter here, unlike B4A's JavaObject, which passes boxed values to
        // primitive parameters.
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !types[i].isInstance(args[i]))
                return false;
        return true;
    }
}
