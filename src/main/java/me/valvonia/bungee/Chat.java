/*
 * Adds a private message command across the proxy: a player names an online player and a message,
 * and the recipient and the sender both get the same line with the sender's name. Senders that are
 * not players are refused.
 */
package me.valvonia.bungee;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Chat extends Command {

    public Chat() {
        // Registers the command name "message", the permission "dune.msg" and the alias "msg".
        super("message", "dune.msg", "msg");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
    	if (sender instanceof ProxiedPlayer) {
	    	if (args.length < 2) {
	    		sender.sendMessage(new TextComponent(ChatColor.RED + "Usage: /msg <player> <message>"));
	    	} else {
	    		// Null when no connected player has that name, which leads to the not-found reply.
	    		ProxiedPlayer p = ProxyServer.getInstance().getPlayer(args[0]);
	    		if (p != null) {
	    			StringBuilder msgBuilder = new StringBuilder();
	                for (int i = 1; i < args.length; i++)
	                    msgBuilder.append(args[i]).append(" ");
	                // Joins the words after the name with single spaces, trims the trailing one,
	                // then turns &-codes into colors.
	                String msg = ChatColor.translateAlternateColorCodes('&', msgBuilder.toString().trim());
	    			p.sendMessage(new TextComponent(ChatColor.YELLOW + "" + ChatColor.BOLD + "[Message] " + ChatColor.RESET + sender.getName() + ": " + msg));
	    			sender.sendMessage(new TextComponent(ChatColor.YELLOW + "" + ChatColor.BOLD + "[Message] " + ChatColor.RESET + sender.getName() + ": " + msg));
	    		} else {
	    			sender.sendMessage(new TextComponent(ChatColor.YELLOW + "" + ChatColor.BOLD + "[Message] " + ChatColor.WHITE + "" + ChatColor.BOLD + "Could not find the player " + ChatColor.GREEN + "" + ChatColor.BOLD + args[0]));
	    		}
	    	}
    	} else {
    		sender.sendMessage(new TextComponent(ChatColor.RED + "You must be a player!"));
    	}
    }
}
