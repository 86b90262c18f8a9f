/*
 * Stand-in for the download site behind ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP: an HTTPS server
 * on 127.0.0.1 port 443, keyed by stubs/downloads.p12 (CN and SAN downloads.example), that answers
 * a GET with the file at that path under the folder it is given, and 404 when there is none.
 * stubs/hosts points downloads.example at this machine.
 */
package host;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UnixDownloadServer
{
	private static final char[] PASSWORD = "downloads".toCharArray();	// No I18N

	private UnixDownloadServer()
	{
	}

	/**
	 * Serves args[0] until the process is killed.
	 */
	public static void main(String[] args) throws Exception
	{
		start(new File(args[0]));
	}

	public static HttpsServer start(File folder) throws Exception
	{
		KeyStore keyStore = KeyStore.getInstance("PKCS12");	// No I18N
		try (InputStream in = new FileInputStream("stubs/downloads.p12"))	// No I18N
		{
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, PASSWORD);
		SSLContext sslContext = SSLContext.getInstance("TLS");	// No I18N
		sslContext.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);	// No I18N
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		server.createContext("/", exchange ->	// No I18N
		{
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile())
			{
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody())
				{
					Files.copy(file.toPath(), out);
				}
			}
			else
			{
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
