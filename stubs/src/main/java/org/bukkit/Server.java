// Bukkit stand-in: a server; main loads a plugin jar and hands it what players type.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final CommandMap commandMap = new CommandMap();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new HashMap<>();
    private long ticks;

    public Server() { Bukkit.server = this; }
    public CommandSender getConsoleSender() { return System.out::println; }
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    /**
     * Tasks are keyed by their Runnable, so scheduling one instance twice keeps only the later due
     * tick, where Bukkit queues both.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, ticks + delay); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Time moves only when tick is called, unlike a Bukkit server, which ticks by itself; due
     * tasks are taken out before any runs, so one scheduled during the run waits for a later tick.
     */
    public void tick(long count) {
        ticks += count;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commandMap.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        String main = new FileConfiguration(loader.getResourceAsStream("plugin.yml")).getString("main");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); server.tick(20)) {
            String[] words = in.nextLine().split(" ", 3);
            Player player = players.computeIfAbsent(words[1], name -> new Player(name, words.length > 2));
            switch (words[0]) {
                case "join" -> server.callEvent(new PlayerJoinEvent(player));
                case "close" -> player.closeInventory();
                case "chat" -> server.dispatchCommand(player, words[2].substring(1));
                default -> {
                    InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(words[2]));
                    server.callEvent(click);
                    System.out.println("cancelled: " + click.isCancelled());
                }
            }
        }
        plugin.onDisable();
    }
}
