// Stand-in for the BungeeCord proxy, which no reachable registry serves; the README runs it.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.HashMap;
import java.util.Scanner;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy {
	static HashMap<String, ProxiedPlayer> online = new HashMap<>();
	static PluginManager plugins;

	public static void main(String[] args) {
		start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			run(in.nextLine());
	}

	static void start(String... args) {
		for (int i = 1; i < args.length; i++)
			online.put(args[i].toLowerCase(), sender(ProxiedPlayer.class, args[i], true));
		ProxyServer proxy = mock(ProxyServer.class, i -> {
			switch (i.getMethod().getName()) {
			case "getLogger": return Logger.getLogger("Proxy");
			case "getPluginManager": return plugins;
			// Returns the key untranslated, unlike BungeeCord, which looks it up in its message
			// bundle; hence the bare no_permission in the tests.
			case "getTranslation": return i.getArgument(0);
			case "getPlayer": return online.get(i.getArgument(0).toString().toLowerCase());
			}
			return RETURNS_MOCKS.answer(i);
		});
		ProxyServer.setInstance(proxy);
		plugins = new PluginManager(proxy);
		plugins.detectPlugins(new File(args[0]));
		plugins.loadPlugins();
		plugins.enablePlugins();
	}

	static void run(String line) {
		String[] words = line.split(" ", 2);
		plugins.dispatchCommand(words[0].equals("console") ? sender(CommandSender.class, "CONSOLE", true) : online.computeIfAbsent(words[0].toLowerCase(), n -> sender(ProxiedPlayer.class, words[0], false)), words[1]);
	}

	static <T extends CommandSender> T sender(Class<T> type, String name, boolean permitted) {
		return mock(type, i -> {
			switch (i.getMethod().getName()) {
			case "getName": return name;
			// Gives one fixed answer for every permission node, unlike BungeeCord, which checks
			// each node.
			case "hasPermission": return permitted;
			case "sendMessage":
				Object message = i.getArgument(0);
				System.out.println(name + ": " + (message instanceof BaseComponent ? ((BaseComponent) message).toPlainText() : message));
			}
			return RETURNS_DEFAULTS.answer(i);
		});
	}
}
