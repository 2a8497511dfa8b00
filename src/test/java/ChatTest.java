/*
 * Starts the proxy harness once with the plugins in target and Alice and Bob online, then runs
 * each command line and compares every message the senders receive against the expected text.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		// Messages that reach a sender are printed to standard out, so this is where each test
		// reads them.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Proxy.start("target", "Alice", "Bob");
	}

	static String run(String line) throws Exception {
		out.reset();
		Proxy.run(line);
		// Section signs become ampersands, so the expected colour codes read as typed.
		return out.toString("UTF-8").replace('\u00a7', '&');
	}

	@Test
	public void messageReachesTargetAndSender() throws Exception {
		String sent = "Bob: &e&l[Message] &rAlice: hi &cthere\nAlice: &e&l[Message] &rAlice: hi &cthere\n";
		assertEquals(sent, run("Alice msg Bob hi &cthere"));
		assertEquals(sent, run("Alice message bob hi &cthere"));
	}

	@Test
	public void refusals() throws Exception {
		assertEquals("Alice: &cUsage: /msg <player> <message>\n", run("Alice msg Bob"));
		assertEquals("Alice: &e&l[Message] &f&lCould not find the player &a&lCarol\n", run("Alice msg Carol hi"));
		assertEquals("CONSOLE: &cYou must be a player!\n", run("console msg Bob hi"));
		// Dave was not online at start, so he is created without permission.
		assertEquals("Dave: no_permission\n", run("Dave msg Bob hi"));
	}
}
