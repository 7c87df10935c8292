/*
 * Holds process-wide SDK state in static fields: a lazily created session, the request manager
 * built by initService, an enabled flag and a shared memory region. getSession creates the session
 * on first use with double-checked locking, which relies on the field being volatile. getService
 * returns null until initService has run. initService registers SdkConfig and sets the TCP server
 * address before calling SharkRequestManager.init. loadNativeLibrary loads the library named in
 * the environment map once, then returns early on later calls.
 */
package app.core;

import android.os.MemoryFile;

import pelmelix.common.TMDUALSDKContext;

public class PelmelixInit {
	
	public static volatile SdkContext session = null;
	public static SharkRequestManager service = null;
	public static boolean enabled = true;
	public static MemoryFile contextFile = null;
	
	public static void shareContextName() throws Throwable {
		String name = TMDUALSDKContext.class.getName();
		byte[] nameBytes = name.getBytes("utf-8");
		
		// first byte holds the length of the class name that follows
		byte[] nameLenBytes = new byte[]{(byte) nameBytes.length};
		
		// The name starts at offset 1, after the length byte, so it must fit in the remaining 511
		// bytes of the 512-byte region.
		contextFile = new MemoryFile("pelmelix2-jni-context", 512);
		contextFile.writeBytes(nameLenBytes, 0, 0, 1);
		contextFile.writeBytes(nameBytes, 0, 1, nameBytes.length);
	}
	
	public static boolean isEnabled() {
		return enabled;
	}

	public static void loadNativeLibrary() {
		if (libLoaded) {
			return;
		}
		
		String libName = TMDUALSDKContext.getStrFromEnvMap("sdk_libname");
		NativeLibLoader.load(TMDUALSDKContext.getApplicaionContext(),
				libName);
		
		libLoaded = true;
	}

	public static boolean libLoaded = false;
	
	public static SdkContext getSession() {
		if (session == null) {
			synchronized (PelmelixInit.class) {
				if (session == null) {
					session = new SdkContext(1L, "com.pelmelix.common");
				}
			}
		}
		
		return session;
	}

	public static SharkRequestManager getService() {
		return service;
	}
	
	public static int initService() {
		service = new SharkRequestManager(1L);
		
		SharkRequestManager.register(SdkConfig.getInstance());
		
		String addr = TMDUALSDKContext.getStrFromEnvMap("tcp_server_address");
		TcpConnector.setServerAddress(addr);

		SharkRequestManager.init();
		
		return 0;
	}
	
	public static void setEnabled(boolean e) {
		enabled = e;
	}
}
