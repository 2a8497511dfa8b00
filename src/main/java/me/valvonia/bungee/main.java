/*
 * Registers the message command with the proxy's plugin manager when the plugin is enabled, then
 * logs "Enabled".
 */
package me.valvonia.bungee;

import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class main extends Plugin {
	public void onEnable () {
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Chat());
		Logger logger = this.getLogger();
		logger.info("Enabled");
	}
}
