package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.Continuation;

/** Loads a class by name and makes an instance of it, as a suspend function (continuation last). */
public interface ReflectiveLoader {
    Object load(String className, Continuation<Object> continuation) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
