/*
 * Registers command executors and event listeners when the plugin is enabled, and handles clicks
 * in a shared kit menu that swaps a player's gear for one of four kits. The static block runs
 * first: it fills an integer table and a string table, creates the shared player-name lists, and
 * builds the menu with four named blocks. onInventoryClick finds the menu by its title and
 * compares the clicked item with freshly built copies of those blocks. It checks the player's
 * PermissionsEx groups for the three higher kits, then clears the inventory and hands out
 * unbreakable named weapons and armour. getColor builds a rank-coloured display name from the same
 * kind of group checks, and every literal in the class is read through stringTable at an index
 * taken from intConstants.
 */
package tmrh.developers.ffa;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

import tmrh.developers.ffa.commands.BuildCMD;
import tmrh.developers.ffa.commands.FixCMD;
import tmrh.developers.ffa.commands.HelpCMD;
import tmrh.developers.ffa.commands.InvasorCMD;
import tmrh.developers.ffa.commands.KitCMD;
import tmrh.developers.ffa.commands.KitZoneCMD;
import tmrh.developers.ffa.commands.SpawnCMD;
import tmrh.developers.ffa.commands.SaveCMD;
import tmrh.developers.ffa.commands.ScramCMD;
import tmrh.developers.ffa.commands.SetupCMD;
import tmrh.developers.ffa.commands.ToggleCMD;
import tmrh.developers.ffa.commands.TokensCMD;
import tmrh.developers.ffa.events.Protect;

/**
 * Acts both as the Bukkit plugin entry point and as a listener registered against itself in
 * onEnable, so its own onInventoryClick handler receives inventory click events.
 */
public class Main
  extends JavaPlugin
  implements Listener
{
  /**
   * The single kit menu built in the static block; onInventoryClick recognises it only by
   * comparing titles, so any other inventory with the same title is treated as this menu.
   */
  public static Inventory Kits;
  public static ArrayList<String> build;
  public static Main Instance;
  /**
   * Public static so other classes can reach it without an instance; it is created empty in the
   * static block and is not read or written in this class.
   */
  public static HashMap<String, Player> LastDamager;
  public static ArrayList<String> Scramble;
  public static ArrayList<String> Spectate;
  /**
   * Names listed here make getColor return the plain grey name at once, before any group lookup.
   */
  public static ArrayList<String> togglerank;
  /**
   * onInventoryClick removes the clicker's name from this list when a kit is granted; a refused
   * click leaves the list unchanged.
   */
  public static ArrayList<String> Kit;
  
  /**
   * Stores the instance being built in the static field so getInstance can return it; until this
   * constructor runs, Instance is null.
   */
  public Main()
  {
    Instance = this;
  }
  
  // Base64-decodes the text, then XORs it with the repeating key
  private static String decryptXor(String base64, String key) {
    try {
      base64 = new String(Base64.getDecoder().decode(base64.getBytes("")), "");
    }
    catch (UnsupportedEncodingException e) {
      e.printStackTrace(); }
    StringBuilder output = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int j = intConstants[1];
    char[] chars = base64.toCharArray();
    for (int i = intConstants[1]; isLessThan(i, chars.length); i++) {
      char ch = chars[i];
      output.append((char)((char)(ch ^ keyChars[(j % keyChars.length)])));
      j++;
    }
    return String.valueOf(output);
  }
  
  private static String decryptDes(String text, String keystring) {
    try {
      SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keystring.getBytes("")), intConstants[9]), 
        "DES");
      
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[3], key);
      
      return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(""))), "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return null;
  }
  
  private static String decryptDesKeyed(String text, String keystring) {
    try {
      SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
        .digest(keystring.getBytes("")), "");
      
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[3], key);
      
      return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(""))), "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return null;
  }
  
  /**
   * Runs for every inventory click on the server, but only acts when the clicked inventory has the
   * kit menu's title; each kit branch either refuses the player or rebuilds their whole loadout.
   */
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e)
  {
    // getWhoClicked returns a HumanEntity, and this cast assumes the clicker is always a Player.
    Player player = (Player)e.getWhoClicked();
    // The PermissionsEx user is fetched on every click, even in inventories other than the kit
    // menu, because the branches below read group membership from it.
    PermissionUser user = PermissionsEx.getUser(player);
    Inventory i = e.getInventory();
    // Clicking outside any slot gives a null current item; swapping in an AIR stack lets the
    // equals calls below run without a null check, and an AIR stack never equals one of the named
    // blocks.
    ItemStack Item = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();
    // Menu detection is by title only: the title comes from stringTable at index intConstants[1],
    // the same text used when Kits was created.
    if (toBoolean(i.getName().equals(Kits.getName()) ? 1 : 0))
    {
      // intConstants[2] is the length of a one-space string, so 1, and toBoolean(1) is true; every
      // click in the menu is cancelled, even one on an empty slot, so the menu blocks can never be
      // taken out.
      e.setCancelled(toBoolean(intConstants[2]));
      // These four stacks are rebuilt on each click only to compare against the clicked item;
      // their display names at indexes 17 to 20 hold the same text as the menu labels at indexes
      // 2, 3, 4 and 6. If a label is changed in one place but not the other, clicks on that block
      // stop matching any kit.
      ItemStack Iron = new ItemStack(Material.IRON_BLOCK);
      ItemMeta IronM = Iron.getItemMeta();
      IronM.setDisplayName(stringTable[intConstants[17]]);
      Iron.setItemMeta(IronM);
      ItemStack Gold = new ItemStack(Material.GOLD_BLOCK);
      ItemMeta GoldM = Gold.getItemMeta();
      GoldM.setDisplayName(stringTable[intConstants[18]]);
      Gold.setItemMeta(GoldM);
      ItemStack Diamond = new ItemStack(Material.DIAMOND_BLOCK);
      ItemMeta DiamondM = Diamond.getItemMeta();
      DiamondM.setDisplayName(stringTable[intConstants[19]]);
      Diamond.setItemMeta(DiamondM);
      ItemStack Emerald = new ItemStack(Material.EMERALD_BLOCK);
      ItemMeta EmeraldM = Emerald.getItemMeta();
      EmeraldM.setDisplayName(stringTable[intConstants[20]]);
      Emerald.setItemMeta(EmeraldM);
      // ItemStack.equals compares material, amount, durability and item meta, so the menu block
      // must still be a single item with exactly the same display name to match.
      if (toBoolean(Item.equals(Iron) ? 1 : 0))
      {
        // The Iron kit has no group check; anyone who clicks the iron block gets it.
        player.setGameMode(GameMode.ADVENTURE);
        ItemStack Sword = new ItemStack(Material.STONE_SWORD);
        ItemMeta SwordM = Sword.getItemMeta();
        // Each piece is made unbreakable through the Spigot meta API, with the same true flag
        // derived from intConstants[2].
        SwordM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        SwordM.setDisplayName(stringTable[intConstants[21]]);
        Sword.setItemMeta(SwordM);
        ItemStack rod = new ItemStack(Material.FISHING_ROD);
        ItemMeta rodM = rod.getItemMeta();
        rodM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        rodM.setDisplayName(stringTable[intConstants[22]]);
        rod.setItemMeta(rodM);
        ItemStack bow = new ItemStack(Material.BOW);
        ItemMeta bowM = bow.getItemMeta();
        bowM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        bowM.setDisplayName(stringTable[intConstants[23]]);
        bow.setItemMeta(bowM);
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        ItemMeta helmetM = helmet.getItemMeta();
        helmetM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        helmetM.setDisplayName(stringTable[intConstants[24]]);
        helmet.setItemMeta(helmetM);
        ItemStack chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta chestplateM = chestplate.getItemMeta();
        chestplateM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        chestplateM.setDisplayName(stringTable[intConstants[25]]);
        chestplate.setItemMeta(chestplateM);
        ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
        ItemMeta leggingsM = leggings.getItemMeta();
        leggingsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        leggingsM.setDisplayName(stringTable[intConstants[26]]);
        leggings.setItemMeta(leggingsM);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);
        ItemMeta bootsM = boots.getItemMeta();
        bootsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
        bootsM.setDisplayName(stringTable[intConstants[27]]);
        boots.setItemMeta(bootsM);
        // ArrayList.remove(Object) drops only the first matching entry, so these two calls remove
        // at most two copies of the player's name.
        Kit.remove(player.getName());
        Kit.remove(player.getName());
        e.setCancelled(toBoolean(intConstants[2]));
        player.closeInventory();
        // The inventory is cleared before the kit items are placed, so nothing from the previous
        // loadout stays in the storage slots.
        PlayerInventory playerInventory = player.getInventory();
        playerInventory.clear();
        player.sendMessage(stringTable[intConstants[28]]);
        // intConstants[1] is 0, because any value ANDed with its own bitwise complement clears
        // every bit, and entries 2 and 3 are 1 and 2; the sword, rod and bow go into the first
        // three hotbar slots.
        playerInventory.setItem(intConstants[1], Sword);
        playerInventory.setItem(intConstants[2], rod);
        playerInventory.setItem(intConstants[3], bow);
        // The same entry, intConstants[9], supplies the arrow slot here and the DES key length in
        // the helpers above; the stack size comes from intConstants[7].
        playerInventory.setItem(intConstants[9], new ItemStack(Material.ARROW, intConstants[7]));
        
        helmet = new ItemStack(helmet);
        chestplate = new ItemStack(chestplate);
        leggings = new ItemStack(leggings);
        boots = new ItemStack(boots);
        playerInventory.setHelmet(helmet);
        playerInventory.setChestplate(chestplate);
        playerInventory.setLeggings(leggings);
        playerInventory.setBoots(boots);
        // The sound is played at the player's eye location as an audible confirmation that the kit
        // was applied.
        player.playSound(player.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
      }
      else if (toBoolean(Item.equals(Gold) ? 1 : 0))
      {
        // Each test has the form isZero(inGroup(...) ? 1 : 0), which is simply "not in that
        // group", so the player is refused only when they belong to none of the seven groups
        // Owner, Admin, Mod, YouTuber, Emerald, Diamond and Gold. For example, a player only in
        // VIP fails every test and is refused, while a player in Diamond makes the sixth test
        // false and reaches the else branch.
        if ((isZero(user.inGroup(stringTable[intConstants[29]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[30]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[31]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[32]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[33]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[34]]) ? 1 : 0)) && (!toBoolean(user.inGroup(stringTable[intConstants[35]]) ? 1 : 0)))
        {
          // The refusal path still cancels the click and closes the menu, but it leaves the
          // inventory, game mode and the Kit list as they were; it only sends the message at index
          // 44.
          e.setCancelled(toBoolean(intConstants[2]));
          player.closeInventory();
          player.sendMessage(stringTable[intConstants[44]]);
        }
        else
        {
          // The Gold kit differs from Iron in its iron sword and iron chestplate, and in its
          // Gold-coloured item names.
          player.setGameMode(GameMode.ADVENTURE);
          ItemStack Sword = new ItemStack(Material.IRON_SWORD);
          ItemMeta SwordM = Sword.getItemMeta();
          SwordM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          SwordM.setDisplayName(stringTable[intConstants[36]]);
          Sword.setItemMeta(SwordM);
          ItemStack rod = new ItemStack(Material.FISHING_ROD);
          ItemMeta rodM = rod.getItemMeta();
          rodM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          rodM.setDisplayName(stringTable[intConstants[37]]);
          rod.setItemMeta(rodM);
          ItemStack bow = new ItemStack(Material.BOW);
          ItemMeta bowM = bow.getItemMeta();
          bowM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          bowM.setDisplayName(stringTable[intConstants[38]]);
          bow.setItemMeta(bowM);
          ItemStack helmet = new ItemStack(Material.IRON_HELMET);
          ItemMeta helmetM = helmet.getItemMeta();
          helmetM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          helmetM.setDisplayName(stringTable[intConstants[39]]);
          helmet.setItemMeta(helmetM);
          ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
          ItemMeta chestplateM = chestplate.getItemMeta();
          chestplateM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          chestplateM.setDisplayName(stringTable[intConstants[40]]);
          chestplate.setItemMeta(chestplateM);
          ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
          ItemMeta leggingsM = leggings.getItemMeta();
          leggingsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          leggingsM.setDisplayName(stringTable[intConstants[41]]);
          leggings.setItemMeta(leggingsM);
          ItemStack Boots = new ItemStack(Material.IRON_BOOTS);
          ItemMeta BootsM = Boots.getItemMeta();
          BootsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          BootsM.setDisplayName(stringTable[intConstants[42]]);
          Boots.setItemMeta(BootsM);
          // Cancelling again here has no extra effect, since the click was already cancelled when
          // the menu was recognised.
          e.setCancelled(toBoolean(intConstants[2]));
          Kit.remove(player.getName());
          Kit.remove(player.getName());
          player.closeInventory();
          PlayerInventory playerInventory = player.getInventory();
          playerInventory.clear();
          player.sendMessage(stringTable[intConstants[43]]);
          playerInventory.setItem(intConstants[1], Sword);
          playerInventory.setItem(intConstants[2], rod);
          playerInventory.setItem(intConstants[3], bow);
          // The arrow stack uses the same slot entry, intConstants[9], and the same amount entry,
          // intConstants[7], as the Iron kit.
          playerInventory.setItem(intConstants[9], new ItemStack(Material.ARROW, intConstants[7]));
          
          playerInventory.setHelmet(helmet);
          playerInventory.setChestplate(chestplate);
          playerInventory.setLeggings(leggings);
          playerInventory.setBoots(Boots);
          player.playSound(player.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
        }
      }
      else if (toBoolean(Item.equals(Diamond) ? 1 : 0))
      {
        // Same pattern as the Gold check, but the Gold group is missing from the list, so a player
        // whose only group is Gold is refused the Diamond kit; any of the six listed groups grants
        // it.
        if ((isZero(user.inGroup(stringTable[intConstants[45]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[46]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[47]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[48]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[49]]) ? 1 : 0)) && (!toBoolean(user.inGroup(stringTable[intConstants[50]]) ? 1 : 0)))
        {
          e.setCancelled(toBoolean(intConstants[2]));
          player.closeInventory();
          player.sendMessage(stringTable[intConstants[59]]);
        }
        else
        {
          // In this branch the rod is built before the game mode is set; the order makes no
          // difference, because nothing is given to the player until the inventory is cleared
          // below.
          ItemStack rod = new ItemStack(Material.FISHING_ROD);
          ItemMeta rodM = rod.getItemMeta();
          rodM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          rodM.setDisplayName(stringTable[intConstants[51]]);
          rod.setItemMeta(rodM);
          player.setGameMode(GameMode.ADVENTURE);
          ItemStack Sword = new ItemStack(Material.IRON_SWORD);
          ItemMeta SwordM = Sword.getItemMeta();
          SwordM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          SwordM.setDisplayName(stringTable[intConstants[52]]);
          Sword.setItemMeta(SwordM);
          ItemStack bow = new ItemStack(Material.BOW);
          ItemMeta bowM = bow.getItemMeta();
          bowM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          bowM.setDisplayName(stringTable[intConstants[53]]);
          bow.setItemMeta(bowM);
          ItemStack helmet = new ItemStack(Material.IRON_HELMET);
          ItemMeta helmetM = helmet.getItemMeta();
          helmetM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          helmetM.setDisplayName(stringTable[intConstants[54]]);
          helmet.setItemMeta(helmetM);
          ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
          ItemMeta chestplateM = chestplate.getItemMeta();
          chestplateM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          chestplateM.setDisplayName(stringTable[intConstants[55]]);
          chestplate.setItemMeta(chestplateM);
          ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
          ItemMeta leggingsM = leggings.getItemMeta();
          leggingsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          leggingsM.setDisplayName(stringTable[intConstants[56]]);
          leggings.setItemMeta(leggingsM);
          // Diamond boots are the only piece that sets this kit apart from the Gold kit's armour
          // set.
          ItemStack Boots = new ItemStack(Material.DIAMOND_BOOTS);
          ItemMeta BootsM = Boots.getItemMeta();
          BootsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          BootsM.setDisplayName(stringTable[intConstants[57]]);
          Boots.setItemMeta(BootsM);
          e.setCancelled(toBoolean(intConstants[2]));
          Kit.remove(player.getName());
          Kit.remove(player.getName());
          player.closeInventory();
          PlayerInventory playerInventory = player.getInventory();
          playerInventory.clear();
          player.sendMessage(stringTable[intConstants[58]]);
          playerInventory.setItem(intConstants[1], Sword);
          playerInventory.setItem(intConstants[2], rod);
          playerInventory.setItem(intConstants[3], bow);
          // Unlike the Iron and Gold kits, the arrow amount here reads intConstants[9], the same
          // entry that gives the slot, so slot index and stack size are equal.
          playerInventory.setItem(intConstants[9], new ItemStack(Material.ARROW, intConstants[9]));
          
          playerInventory.setHelmet(helmet);
          playerInventory.setChestplate(chestplate);
          playerInventory.setLeggings(leggings);
          playerInventory.setBoots(Boots);
          player.playSound(player.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
        }
      }
      else if (toBoolean(Item.equals(Emerald) ? 1 : 0))
      {
        // Five groups qualify for the Emerald kit: Owner, Admin, Mod, YouTuber and Emerald;
        // Diamond and Gold members are refused.
        if ((isZero(user.inGroup(stringTable[intConstants[60]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[61]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[62]]) ? 1 : 0)) && (isZero(user.inGroup(stringTable[intConstants[63]]) ? 1 : 0)) && (!toBoolean(user.inGroup(stringTable[intConstants[64]]) ? 1 : 0)))
        {
          e.setCancelled(toBoolean(intConstants[2]));
          player.closeInventory();
          player.sendMessage(stringTable[intConstants[73]]);
        }
        else
        {
          player.setGameMode(GameMode.ADVENTURE);
          ItemStack Sword = new ItemStack(Material.IRON_SWORD);
          ItemMeta SwordM = Sword.getItemMeta();
          SwordM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          SwordM.setDisplayName(stringTable[intConstants[65]]);
          Sword.setItemMeta(SwordM);
          ItemStack rod = new ItemStack(Material.FISHING_ROD);
          ItemMeta rodM = rod.getItemMeta();
          rodM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          rodM.setDisplayName(stringTable[intConstants[66]]);
          rod.setItemMeta(rodM);
          ItemStack bow = new ItemStack(Material.BOW);
          ItemMeta bowM = bow.getItemMeta();
          bowM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          bowM.setDisplayName(stringTable[intConstants[67]]);
          bow.setItemMeta(bowM);
          // The Emerald kit differs from Diamond in its diamond helmet alongside the diamond
          // boots.
          ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
          ItemMeta helmetM = helmet.getItemMeta();
          helmetM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          helmetM.setDisplayName(stringTable[intConstants[68]]);
          helmet.setItemMeta(helmetM);
          ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
          ItemMeta chestplateM = chestplate.getItemMeta();
          chestplateM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          chestplateM.setDisplayName(stringTable[intConstants[69]]);
          chestplate.setItemMeta(chestplateM);
          ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
          ItemMeta leggingsM = leggings.getItemMeta();
          leggingsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          leggingsM.setDisplayName(stringTable[intConstants[70]]);
          leggings.setItemMeta(leggingsM);
          ItemStack Boots = new ItemStack(Material.DIAMOND_BOOTS);
          ItemMeta BootsM = Boots.getItemMeta();
          BootsM.spigot().setUnbreakable(toBoolean(intConstants[2]));
          BootsM.setDisplayName(stringTable[intConstants[71]]);
          Boots.setItemMeta(BootsM);
          e.setCancelled(toBoolean(intConstants[2]));
          Kit.remove(player.getName());
          Kit.remove(player.getName());
          player.closeInventory();
          PlayerInventory playerInventory = player.getInventory();
          playerInventory.clear();
          player.sendMessage(stringTable[intConstants[72]]);
          playerInventory.setItem(intConstants[1], Sword);
          playerInventory.setItem(intConstants[2], rod);
          // Copying the bow and writing its own meta back leaves its type, name and unbreakable
          // flag exactly as built above before it is placed in slot 2.
          bow = new ItemStack(bow);
          ItemMeta bowS = bow.getItemMeta();
          bow.setItemMeta(bowS);
          playerInventory.setItem(intConstants[3], bow);
          // The arrow amount here comes from intConstants[0], the same entry that sets the size of
          // the kit menu in the static block.
          playerInventory.setItem(intConstants[9], new ItemStack(Material.ARROW, intConstants[0]));
          
          // As with the bow, the armour pieces are copied and, for helmet and boots, given back
          // their own meta; the stacks that reach the armour slots match the ones built above.
          helmet = new ItemStack(helmet);
          ItemMeta helmetS = helmet.getItemMeta();
          helmet.setItemMeta(helmetS);
          chestplate = new ItemStack(chestplate);
          leggings = new ItemStack(leggings);
          Boots = new ItemStack(Boots);
          ItemMeta bootsM = Boots.getItemMeta();
          Boots.setItemMeta(bootsM);
          playerInventory.setHelmet(helmet);
          playerInventory.setChestplate(chestplate);
          playerInventory.setLeggings(leggings);
          playerInventory.setBoots(Boots);
          player.playSound(player.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
        }
      }
    }
  }
  
  /**
   * Called by the server when the plugin starts; it registers this object's click handler first,
   * then the command executors, then the Protect listener.
   */
  public void onEnable()
  {
    Bukkit.getPluginManager().registerEvents(this, this);
    
    CMDS(this);
    EVENTS(this);
  }
  
  /**
   * Registers a new Protect listener under the given plugin, so Bukkit ties its events to that
   * plugin.
   */
  public void EVENTS(Plugin m)
  {
    Bukkit.getPluginManager().registerEvents(new Protect(), m);
  }
  
  /**
   * Each command name is read from the string table at entries 5, 8, 7, 9, 0 and 10 to 16, giving
   * fix, help, scram, save, invasor, build, setup, kit, tokens, toggle, spawn and kitzone.
   * Bukkit.getPluginCommand returns null for a name the plugin did not declare, so each of these
   * names must be present in the plugin's command list or enabling fails here.
   */
  public void CMDS(Plugin m)
  {
    Bukkit.getPluginCommand(stringTable[intConstants[5]]).setExecutor(new FixCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[8]]).setExecutor(new HelpCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[7]]).setExecutor(new ScramCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[9]]).setExecutor(new SaveCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[0]]).setExecutor(new InvasorCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[10]]).setExecutor(new BuildCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[11]]).setExecutor(new SetupCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[12]]).setExecutor(new KitCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[13]]).setExecutor(new TokensCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[14]]).setExecutor(new ToggleCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[15]]).setExecutor(new SpawnCMD());
    Bukkit.getPluginCommand(stringTable[intConstants[16]]).setExecutor(new KitZoneCMD());
  }
  
  /**
   * Returns a colour or rank prefix followed by the player's name; by default it is the grey code
   * at index 74. togglerank is checked first and returns grey at once. Otherwise the groups are
   * tried in the order Owner, Admin, Mod, Helper, Builder, YouTuber, Emerald, Diamond, Gold, VIP,
   * and the first match wins. For example, a player named abc who is in both Mod and VIP gets
   * "§2Mod §2abc", because the Mod test comes earlier.
   */
  public static String getColor(Player p)
  {
    String r = stringTable[intConstants[74]] + p.getName();
    if (toBoolean(togglerank.contains(p.getName()) ? 1 : 0))
    {
      return String.valueOf(new StringBuilder(stringTable[intConstants[75]]).append(p.getName()));
    }
    // PermissionsEx.getUser is called again for every group tested, so a player in no listed group
    // causes ten lookups.
    if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[76]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[77]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[78]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[79]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[80]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[81]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[82]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[83]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[84]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[85]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[86]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[87]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[88]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[89]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[90]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[91]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[92]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[93]]).append(p.getName()));
    }
    else if (toBoolean(PermissionsEx.getUser(p).inGroup(stringTable[intConstants[94]]) ? 1 : 0))
    {
      r = String.valueOf(new StringBuilder(stringTable[intConstants[95]]).append(p.getName()));
    }
    
    // Each prefix ends with its own colour code, so the appended name shows in the rank's colour;
    // with no match, r is still the grey default built first.
    return r;
  }
  
  /**
   * Returns the instance stored by the constructor, or null if the plugin class has not been
   * constructed yet.
   */
  public static Main getInstance()
  {
    return Instance;
  }
  
  /**
   * Together with the "condition ? 1 : 0" pattern used throughout, toBoolean gives back the
   * original condition and isZero gives its negation; isLessThan is a plain less-than test.
   */
  private static boolean toBoolean(int a)
  {
    return a != 0;
  }
  
  private static boolean isLessThan(int a, int b)
  {
    return a < b;
  }
  
  private static boolean isZero(int a)
  {
    return a == 0;
  }
  
  /**
   * Fills a 97-entry table of ints from constant expressions; entries serve as stringTable
   * indexes, inventory slots, stack sizes, the menu size and a true flag. It must run before
   * initStringTable, which takes both its array length and every index from this table.
   */
  private static void initIntConstants()
  {
    intConstants = new int[97];
    
    intConstants[0] = (0x18 ^ 0x11);
    
    // A value ANDed with its own complement has no bits left, so this entry is always 0.
    intConstants[1] = ((45 ^ 8) & (45 ^ 8 ^ 0xFFFFFFFF));
    
    // Entries 2, 3 and 4 are the lengths of strings of one, two and three spaces, so 1, 2 and 3.
    intConstants[2] = " ".length();
    
    intConstants[3] = "  ".length();
    
    intConstants[4] = "   ".length();
    
    intConstants[5] = (0x17 ^ 0x12);
    
    intConstants[6] = (0x5D ^ 0x59);
    
    intConstants[7] = (0x88 ^ 0x8F);
    
    intConstants[8] = (0x82 ^ 0x84);
    
    intConstants[9] = (0xB ^ 0x3);
    
    intConstants[10] = (0x26 ^ 0x2C);
    
    intConstants[11] = (0x3B ^ 0x30);
    
    intConstants[12] = (105 + 42 - 42 + 25 ^ 4 + 4 - -106 + 28);
    
    intConstants[13] = (0x1E ^ 0x13);
    
    intConstants[14] = (0xA2 ^ 0xAC);
    
    intConstants[15] = (0xBF ^ 0x94 ^ (0x4F ^ 0x6B));
    
    intConstants[16] = (0xBE ^ 0xAE);
    
    intConstants[17] = (0x3C ^ 0x2D);
    
    intConstants[18] = (0x44 ^ 0x56);
    
    intConstants[19] = (0x72 ^ 0x61);
    
    intConstants[20] = (100 + 69 - 140 + 106 ^ 82 + 75 - 105 + 95);
    
    intConstants[21] = (0x23 ^ 0x3F ^ (0x83 ^ 0x8A));
    
    intConstants[22] = (0x97 ^ 0x81);
    
    intConstants[23] = (86 + 108 - 88 + 42 ^ 34 + 125 - 92 + 64);
    
    intConstants[24] = (0x36 ^ 0x2E);
    
    intConstants[25] = (0xB2 ^ 0xAB);
    
    intConstants[26] = (0x58 ^ 0x42);
    
    intConstants[27] = (0x33 ^ 0x28);
    
    intConstants[28] = (0x95 ^ 0x89);
    
    intConstants[29] = (0x18 ^ 0x12 ^ 0x16 ^ 0x1);
    
    intConstants[30] = (14 + 83 - 31 + 155 ^ 69 + 26 - 46 + 146);
    
    intConstants[31] = (0x9 ^ 0x16);
    
    intConstants[32] = (0xD ^ 0x2D);
    
    intConstants[33] = (0x4C ^ 0x19 ^ (0xB ^ 0x7F));
    
    intConstants[34] = (0x4B ^ 0x69);
    
    intConstants[35] = (0x91 ^ 0xB2);
    
    intConstants[36] = (23 + 123 - 19 + 13 ^ 41 + 107 - -15 + 5);
    
    intConstants[37] = (40 + 175 - 1 + 16 ^ 134 + 154 - 182 + 89);
    
    intConstants[38] = (0x7E ^ 0xC ^ (0x48 ^ 0x1C));
    
    intConstants[39] = (0x13 ^ 0x29 ^ (0x39 ^ 0x24));
    
    intConstants[40] = (0x46 ^ 0x1C ^ (0xD7 ^ 0xA5));
    
    intConstants[41] = (0x9B ^ 0xB2);
    
    intConstants[42] = (0x4C ^ 0x2B ^ (0x5C ^ 0x11));
    
    intConstants[43] = (0xB5 ^ 0x9E);
    
    intConstants[44] = (230 + 90 - 233 + 147 ^ 190 + 150 - 180 + 38);
    
    intConstants[45] = (0x4A ^ 0x61 ^ (0xC3 ^ 0xC5));
    
    intConstants[46] = (0x92 ^ 0xBC);
    
    intConstants[47] = (0x79 ^ 0x56);
    
    intConstants[48] = (0x57 ^ 0x45 ^ (0x16 ^ 0x34));
    
    intConstants[49] = (0xBE ^ 0x8F);
    
    intConstants[50] = (0xCF ^ 0x84 ^ (0x2A ^ 0x53));
    
    intConstants[51] = (0x3E ^ 0x46 ^ (0xD2 ^ 0x99));
    
    intConstants[52] = (0xF7 ^ 0x87 ^ (0x10 ^ 0x54));
    
    intConstants[53] = (0x72 ^ 0x47);
    
    intConstants[54] = (0x66 ^ 0x6 ^ (0x18 ^ 0x4E));
    
    intConstants[55] = (0x4 ^ 0x33);
    
    intConstants[56] = (55 + 29 - 10 + 87 ^ 128 + 102 - 194 + 117);
    
    intConstants[57] = (0x5B ^ 0x62);
    
    intConstants[58] = (0x74 ^ 0x4E);
    
    intConstants[59] = (72 + 48 - 25 + 70 ^ 122 + 20 - 6 + 22);
    
    intConstants[60] = (0x6D ^ 0x55 ^ (0x1 ^ 0x5));
    
    intConstants[61] = (0x98 ^ 0xA5);
    
    intConstants[62] = (0x6A ^ 0x54);
    
    intConstants[63] = (153 + 101 - 193 + 96 ^ 157 + 124 - 239 + 120);
    
    intConstants[64] = (0x0 ^ 0x40);
    
    intConstants[65] = (0x3F ^ 0x7E);
    
    intConstants[66] = (20 + 69 - -47 + 115 ^ 98 + 32 - 129 + 184);
    
    intConstants[67] = (109 + 181 - 287 + 212 ^ 104 + 114 - 85 + 15);
    
    intConstants[68] = (0xB6 ^ 0x9C ^ (0xD5 ^ 0xBB));
    
    intConstants[69] = (0x83 ^ 0xC6);
    
    intConstants[70] = (0x5F ^ 0x19);
    
    intConstants[71] = (176 + 100 - 110 + 44 ^ 135 + 42 - 130 + 102);
    
    intConstants[72] = (0x35 ^ 0x7D);
    
    intConstants[73] = (0x58 ^ 0x75 ^ (0x3B ^ 0x5F));
    
    intConstants[74] = (0xED ^ 0xC2 ^ (0x1D ^ 0x78));
    
    intConstants[75] = (0xAA ^ 0xAF ^ (0x70 ^ 0x3E));
    
    intConstants[76] = (0x60 ^ 0x2C);
    
    intConstants[77] = (0x65 ^ 0x36 ^ (0x88 ^ 0x96));
    
    intConstants[78] = (0x43 ^ 0xD);
    
    intConstants[79] = (0xA5 ^ 0xB3 ^ (0x37 ^ 0x6E));
    
    intConstants[80] = (0xD2 ^ 0x82);
    
    intConstants[81] = (0x5A ^ 0x26 ^ (0xB7 ^ 0x9A));
    
    intConstants[82] = (0x78 ^ 0x2A);
    
    intConstants[83] = (0x4F ^ 0x3F ^ (0x52 ^ 0x71));
    
    intConstants[84] = (0xC ^ 0x9 ^ (0x3E ^ 0x6F));
    
    intConstants[85] = (0x39 ^ 0x6C);
    
    intConstants[86] = (0x98 ^ 0x89 ^ (0x55 ^ 0x12));
    
    intConstants[87] = (0x2B ^ 0x4E ^ (0x9B ^ 0xA9));
    
    intConstants[88] = (0xC7 ^ 0xAB ^ (0x7E ^ 0x4A));
    
    intConstants[89] = (0xB4 ^ 0x8E ^ (0xFA ^ 0x99));
    
    intConstants[90] = (172 + 93 - 102 + 30 ^ 65 + 30 - 5 + 65);
    
    intConstants[91] = (0x2D ^ 0x76);
    
    intConstants[92] = (0x76 ^ 0x1A ^ (0x73 ^ 0x43));
    
    intConstants[93] = (0 + 233 - 115 + 117 ^ 142 + 96 - 117 + 61);
    
    intConstants[94] = (0x67 ^ 0x39);
    
    intConstants[95] = (0x68 ^ 0x37);
    
    // Entry 96 is not used as an index; it sets the length of stringTable in initStringTable.
    intConstants[96] = (0x68 ^ 0x8);
  }
  
  /**
   * Stores every literal the class uses at positions taken from intConstants; an index equal to or
   * above the array length would throw while the class is being initialised, and the class would
   * then fail to load.
   */
  private static void initStringTable() {
    stringTable = new String[intConstants[96]];
    
    // Title of the kit menu, set when Kits is created and compared with the clicked inventory's
    // name in onInventoryClick.
    stringTable[intConstants[1]] = "§8Kits";
    
    // Labels of the menu blocks; entries 17 to 20 below repeat the same text so the click
    // handler's comparison stacks equal these.
    stringTable[intConstants[2]] = "§7Iron Kit";
    
    stringTable[intConstants[3]] = "§6Gold Kit";
    
    stringTable[intConstants[4]] = "§bDiamond Kit";
    
    stringTable[intConstants[6]] = "§aEmerald Kit";
    
    // Command names looked up in CMDS; each must match a command the plugin declares.
    stringTable[intConstants[5]] = "fix";
    
    stringTable[intConstants[8]] = "help";
    
    stringTable[intConstants[7]] = "scram";
    
    stringTable[intConstants[9]] = "save";
    
    stringTable[intConstants[0]] = "invasor";
    
    stringTable[intConstants[10]] = "build";
    
    stringTable[intConstants[11]] = "setup";
    
    stringTable[intConstants[12]] = "kit";
    
    stringTable[intConstants[13]] = "tokens";
    
    stringTable[intConstants[14]] = "toggle";
    
    stringTable[intConstants[15]] = "spawn";
    
    stringTable[intConstants[16]] = "kitzone";
    
    stringTable[intConstants[17]] = "§7Iron Kit";
    
    stringTable[intConstants[18]] = "§6Gold Kit";
    
    stringTable[intConstants[19]] = "§bDiamond Kit";
    
    stringTable[intConstants[20]] = "§aEmerald Kit";
    
    stringTable[intConstants[21]] = "§7Iron Sword";
    
    stringTable[intConstants[22]] = "§7Iron Rod";
    
    stringTable[intConstants[23]] = "§7Iron Bow";
    
    stringTable[intConstants[24]] = "§7Iron Helmet";
    
    stringTable[intConstants[25]] = "§7Iron Chestplate";
    
    stringTable[intConstants[26]] = "§7Iron Leggings";
    
    stringTable[intConstants[27]] = "§7Iron Boots";
    
    stringTable[intConstants[28]] = "§aYou chose the §7Iron Kit§a!";
    
    // Groups allowed the Gold kit; the Diamond list below drops Gold, and the Emerald list drops
    // both Diamond and Gold.
    stringTable[intConstants[29]] = "Owner";
    
    stringTable[intConstants[30]] = "Admin";
    
    stringTable[intConstants[31]] = "Mod";
    
    stringTable[intConstants[32]] = "YouTuber";
    
    stringTable[intConstants[33]] = "Emerald";
    
    stringTable[intConstants[34]] = "Diamond";
    
    stringTable[intConstants[35]] = "Gold";
    
    stringTable[intConstants[36]] = "§6Gold Sword";
    
    stringTable[intConstants[37]] = "§6Gold Rod";
    
    stringTable[intConstants[38]] = "§6Gold Bow";
    
    stringTable[intConstants[39]] = "§6Gold Helmet";
    
    stringTable[intConstants[40]] = "§6Gold Chestplate";
    
    stringTable[intConstants[41]] = "§6Gold Leggings";
    
    stringTable[intConstants[42]] = "§6Gold Boots";
    
    stringTable[intConstants[43]] = "§aYou chose the §6Gold Kit§a!";
    
    // Refusal message sent when the player belongs to none of the groups listed for the Gold kit.
    stringTable[intConstants[44]] = "§cYour rank can't take the §6Gold Kit§c!";
    
    stringTable[intConstants[45]] = "Owner";
    
    stringTable[intConstants[46]] = "Admin";
    
    stringTable[intConstants[47]] = "Mod";
    
    stringTable[intConstants[48]] = "YouTuber";
    
    stringTable[intConstants[49]] = "Emerald";
    
    stringTable[intConstants[50]] = "Diamond";
    
    stringTable[intConstants[51]] = "§bDiamond Rod";
    
    stringTable[intConstants[52]] = "§bDiamond Sword";
    
    stringTable[intConstants[53]] = "§bDiamond Bow";
    
    stringTable[intConstants[54]] = "§bDiamond Helmet";
    
    stringTable[intConstants[55]] = "§bDiamond Chestplate";
    
    stringTable[intConstants[56]] = "§bDiamond Leggings";
    
    stringTable[intConstants[57]] = "§bDiamond Boots";
    
    stringTable[intConstants[58]] = "§aYou chose the §bDiamond Kit§a!";
    
    stringTable[intConstants[59]] = "§cYour rank can't take the §bDiamond Kit§c!";
    
    stringTable[intConstants[60]] = "Owner";
    
    stringTable[intConstants[61]] = "Admin";
    
    stringTable[intConstants[62]] = "Mod";
    
    stringTable[intConstants[63]] = "YouTuber";
    
    stringTable[intConstants[64]] = "Emerald";
    
    stringTable[intConstants[65]] = "§aEmerald Sword";
    
    stringTable[intConstants[66]] = "§aEmerald Rod";
    
    stringTable[intConstants[67]] = "§aEmerald Bow";
    
    stringTable[intConstants[68]] = "§aEmerald Helmet";
    
    stringTable[intConstants[69]] = "§aEmerald Chestplate";
    
    stringTable[intConstants[70]] = "§aEmerald Leggings";
    
    stringTable[intConstants[71]] = "§aEmerald Boots";
    
    stringTable[intConstants[72]] = "§aYou chose the §aEmerald Kit§a!";
    
    stringTable[intConstants[73]] = "§cYour rank can't take the §aEmerald Kit§c!";
    
    // Grey defaults used by getColor, one for players without a listed group and one for names in
    // togglerank.
    stringTable[intConstants[74]] = "§7";
    
    stringTable[intConstants[75]] = "§7";
    
    // From here on the entries come in pairs that getColor reads together: a group name, then the
    // prefix used when the player is in that group.
    stringTable[intConstants[76]] = "Owner";
    
    stringTable[intConstants[77]] = "§4Owner §4";
    
    stringTable[intConstants[78]] = "Admin";
    
    stringTable[intConstants[79]] = "§cAdmin §c";
    
    stringTable[intConstants[80]] = "Mod";
    
    stringTable[intConstants[81]] = "§2Mod §2";
    
    stringTable[intConstants[82]] = "Helper";
    
    stringTable[intConstants[83]] = "§eHelper §e";
    
    stringTable[intConstants[84]] = "Builder";
    
    stringTable[intConstants[85]] = "§3Builder §3";
    
    stringTable[intConstants[86]] = "YouTuber";
    
    stringTable[intConstants[87]] = "§5YouTuber §5";
    
    stringTable[intConstants[88]] = "Emerald";
    
    stringTable[intConstants[89]] = "§aEmerald §a";
    
    stringTable[intConstants[90]] = "Diamond";
    
    stringTable[intConstants[91]] = "§bDiamond §b";
    
    stringTable[intConstants[92]] = "Gold";
    
    stringTable[intConstants[93]] = "§6Gold §6";
    
    stringTable[intConstants[94]] = "VIP";
    
    stringTable[intConstants[95]] = "§dVIP §d";
  }
  
  /**
   * Both arrays are filled by the static block below, which runs after these field declarations in
   * text order; since the declarations have no initializers, nothing overwrites the filled tables.
   */
  private static int[] intConstants;
  private static String[] stringTable;
  /**
   * Runs once when the class is loaded and before the constructor; the order matters, because the
   * collections and the menu below read both tables. Creating the menu here relies on the Bukkit
   * server already being available at class-load time.
   */
  static
  {
    initIntConstants();
    
    initStringTable();
    
    // These lists and the map are raw-typed and start empty; other classes reach them through the
    // public static fields.
    LastDamager = new HashMap();
    Kit = new ArrayList();
    Spectate = new ArrayList();
    build = new ArrayList();
    togglerank = new ArrayList();
    Scramble = new ArrayList();
    // The inventory has no holder, its size comes from intConstants[0], and its title is the
    // "§8Kits" entry that onInventoryClick matches against.
    Kits = Bukkit.createInventory(null, intConstants[0], stringTable[intConstants[1]]);
    ItemStack Iron = new ItemStack(Material.IRON_BLOCK);
    ItemMeta IronM = Iron.getItemMeta();
    IronM.setDisplayName(stringTable[intConstants[2]]);
    Iron.setItemMeta(IronM);
    // intConstants[2] is 1, so the iron block goes in slot 1; the gold block goes in slot 3, the
    // value of intConstants[4], and the diamond and emerald blocks go in the slots given by
    // entries 5 and 7.
    Kits.setItem(intConstants[2], Iron);
    ItemStack Gold = new ItemStack(Material.GOLD_BLOCK);
    ItemMeta GoldM = Gold.getItemMeta();
    GoldM.setDisplayName(stringTable[intConstants[3]]);
    Gold.setItemMeta(GoldM);
    Kits.setItem(intConstants[4], Gold);
    ItemStack Diamond = new ItemStack(Material.DIAMOND_BLOCK);
    ItemMeta DiamondM = Diamond.getItemMeta();
    DiamondM.setDisplayName(stringTable[intConstants[4]]);
    Diamond.setItemMeta(DiamondM);
    Kits.setItem(intConstants[5], Diamond);
    ItemStack Emerald = new ItemStack(Material.EMERALD_BLOCK);
    ItemMeta EmeraldM = Emerald.getItemMeta();
    EmeraldM.setDisplayName(stringTable[intConstants[6]]);
    Emerald.setItemMeta(EmeraldM);
    // The menu is built once and shared by all players; a change to any of these four blocks must
    // be mirrored in the comparison stacks built in onInventoryClick, or clicks on it stop
    // matching.
    Kits.setItem(intConstants[7], Emerald);
  }
  
}
