// Stands in for the GPU: the GL10/GL11 that GLSurfaceView's render thread would hand the renderer
// on a device. It draws nothing; glGenTextures and glGenBuffers hand out new names (1, 2, 3...,
// never 0), and every other call answers 0, false or null (glGetError: no error).
package gldevice;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class DeviceGL
{
	public static GL10 create()
	{
		final int lastName[] = {0};
		return (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[]{GL10.class, GL11.class}, (proxy, m, args) ->
		{
			String name = m.getName();
			if (m.getDeclaringClass() == Object.class)
			{
				if (name.equals("equals")) return proxy == args[0];
				if (name.equals("hashCode")) return System.identityHashCode(proxy);
				return "DeviceGL";
			}
			if (name.equals("glGenTextures") || name.equals("glGenBuffers"))
			{
				int n = (Integer) args[0];
				for (int i = 0; i < n; i++)
				{
					if (args[1] instanceof int[])
						((int[]) args[1])[(Integer) args[2] + i] = ++lastName[0];
					else
						((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + i, ++lastName[0]);
				}
			}
			Class<?> r = m.getReturnType();
			if (r == int.class) return 0;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			return null;
		});
	}
}
