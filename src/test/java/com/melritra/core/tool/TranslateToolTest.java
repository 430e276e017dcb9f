package com.melritra.core.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class TranslateToolTest {

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@Test
	public void translate2EnThroughStub() throws Exception {
		String port = String.valueOf(freePort());
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process stub = new ProcessBuilder(java, "stubs/TranslateServiceStub.java", port).inheritIO().start();
		try {
			for (int tries = 0;; tries++) {
				try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(port))) {
					break;
				} catch (Exception e) {
					if (tries > 300 || !stub.isAlive()) {
						throw e;
					}
					Thread.sleep(100);
				}
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
			String body = TranslateTool.translate2En("你好，世界");
			assertTrue(body, body.contains("\"query\":\"你好，世界\""));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			stub.destroy();
		}
	}

	@Test
	public void httpConnectReturnsNullWhenNothingListens() throws Exception {
		assertNull(HttpTool.HttpConnect("http://127.0.0.1:" + freePort() + "/"));
	}
}
