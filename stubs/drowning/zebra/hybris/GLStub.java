// Stand-in for the device's OpenGL ES 1.x renderer (javax.microedition.khronos.opengles GL10/GL11),
// which the host has not: it gives out texture names, counts draw calls and returns defaults otherwise.
package drowning.zebra.hybris;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class GLStub implements InvocationHandler
{
	private static int llamadas;
	private int ultimaTextura;

	public static GL10 create()
	{
		return (GL10) Proxy.newProxyInstance(GLStub.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class }, new GLStub());
	}

	/** glDrawArrays/glDrawElements calls since the last reset, on any GLStub. */
	public static int drawCalls()
	{
		return llamadas;
	}

	public static void resetDrawCalls()
	{
		llamadas = 0;
	}

	public Object invoke(Object proxy, Method m, Object[] args)
	{
		String nombre = m.getName();
		// Names count up from 1; glDeleteTextures is ignored, so no name is freed.
		if (nombre.equals("glGenTextures") && args[1] instanceof int[])
		{
			int[] a = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) a[(Integer) args[2] + i] = ++ultimaTextura;
		}
		else if (nombre.equals("glDrawArrays") || nombre.equals("glDrawElements")) llamadas++;
		else if (nombre.equals("equals")) return proxy == args[0];
		else if (nombre.equals("hashCode")) return System.identityHashCode(proxy);
		else if (nombre.equals("toString")) return "GLStub";
		// GL10/GL11 return only void, boolean, int and String
		if (m.getReturnType() == boolean.class) return false;
		if (m.getReturnType() == int.class) return 0;
		return null;
	}
}
