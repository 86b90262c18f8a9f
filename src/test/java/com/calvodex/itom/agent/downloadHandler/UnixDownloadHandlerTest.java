/*
 * Runs UnixDownloadHandler.initUnixFileDownload against a local HTTPS server that serves a
 * temporary folder. Each run is judged by the audit lines printed to standard output, each
 * starting "AUDIT ", and by the files extracted into AGENT_UNIX_PATH. Three cases cover a good
 * zip, a missing file answered with 404, and a file that is no zip. The server lives for the whole
 * class, while before each test the served file is deleted and AGENT_UNIX_PATH is emptied, so
 * every case starts with nothing on either side.
 */
package com.calvodex.itom.agent.downloadHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvodex.opmanager.agent.AgentConstants;
import com.sun.net.httpserver.HttpsServer;
import host.UnixDownloadServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnixDownloadHandlerTest
{
	/**
	 * As a class rule the folder exists before startServer runs and is removed after stopServer.
	 */
	@ClassRule
	public static TemporaryFolder site = new TemporaryFolder();

	private static HttpsServer server;
	private static File served;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// The file sits under agent/ in the served root, so the server answers it for the path
		// /agent/OpManager_FullStack_UnixAgent_v22000.zip; each test writes it itself.
		served = new File(site.newFolder("agent"), "OpManager_FullStack_UnixAgent_v22000.zip");
		server = UnixDownloadServer.start(site.getRoot());
	}

	@AfterClass
	public static void stopServer()
	{
		server.stop(0);
	}

	@Before
	public void emptyAgentPath() throws IOException
	{
		// Without the file the server answers 404; delete just returns false when it is already
		// gone.
		served.delete();
		Path agentPath = Path.of(AgentConstants.AGENT_UNIX_PATH);
		if (Files.exists(agentPath))
		{
			try (Stream<Path> paths = Files.walk(agentPath))
			{
				// Reverse order puts each child ahead of its folder, so folders are empty when
				// deleted; AGENT_UNIX_PATH itself is removed as well.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	/**
	 * Runs the download as the host does and answers the audit lines it printed.
	 */
	private static List<String> initAndAudit()
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Audit entries go to standard output, so it is captured here; autoflush puts each println
		// into the buffer at once.
		System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
		try
		{
			UnixDownloadHandler.initUnixFileDownload();
		}
		finally
		{
			// Restored in finally so a failing download cannot leave later output captured.
			System.setOut(stdout);
		}
		return captured.toString(StandardCharsets.UTF_8).lines().filter(line -> line.startsWith("AUDIT ")).collect(Collectors.toList());
	}

	@Test
	public void firstCallDownloadsAndImportsSecondFindsItIntact() throws IOException
	{
		// conf/agent.conf comes with no folder entry, so extraction must create conf on its own.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(served)))
		{
			zip.putNextEntry(new ZipEntry("install.sh"));
			zip.write("echo install".getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("conf/agent.conf"));
			zip.write("port=9000".getBytes(StandardCharsets.UTF_8));
		}
		List<String> audit = initAndAudit();
		assertEquals(1, audit.size());
		assertTrue(audit.get(0), audit.get(0).contains("The Unix agent package was imported."));
		assertEquals("echo install", Files.readString(Path.of(AgentConstants.AGENT_UNIX_PATH, "install.sh")));
		assertEquals("port=9000", Files.readString(Path.of(AgentConstants.AGENT_UNIX_PATH, "conf", "agent.conf")));
		// A second call in the same state prints no audit line at all.
		assertEquals(0, initAndAudit().size());
	}

	@Test
	public void missingFileOnServerAuditsDownloadFailure()
	{
		List<String> audit = initAndAudit();
		assertEquals(1, audit.size());
		assertTrue(audit.get(0), audit.get(0).contains("The Unix agent package could not be downloaded."));
		String[] extracted = new File(AgentConstants.AGENT_UNIX_PATH).list();
		// list gives null when the folder does not exist, as the emptying step can leave it.
		assertTrue(extracted == null || extracted.length == 0);
	}

	@Test
	public void servedFileThatIsNoZipAuditsUnzipFailure() throws IOException
	{
		// The server sends this text as the archive, so the run gets past the download and fails
		// at extraction.
		Files.writeString(served.toPath(), "no zip here");
		List<String> audit = initAndAudit();
		assertEquals(1, audit.size());
		assertTrue(audit.get(0), audit.get(0).contains("The Unix agent package could not be extracted."));
	}
}
