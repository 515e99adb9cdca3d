/**
 * Quest steps for phases from the threshold in constantTable[9] upward. Lower phases are passed to
 * the base class.
 */
public class AutoMissionTask2 extends AutoQuestTask {

    private int schoolClass;
    private static int[] classMapIds;
    private static int[] classMenuIds;
    private static int[] classMenuOptions;
    private static int[] classItemIds;
    private static int[] classBonusItemIds;
    private static int[] skillBookIds;
    private static int[] secondSkillBookIds;
    private static int[] constantTable;

  private static final int REG_CLASS = 17;

  static {
    Static.regClass(REG_CLASS);
    cinitclone();
  }

  public static void cinitclone() {
    // initConstantTable must run before buildTables, which reads every table size, index and value
    // from constantTable.
    initConstantTable();
    buildTables();
  }

  // Fills the lookup tables from the shared constant table.
  private static void buildTables() {
    // All seven tables share the length constantTable[0]; any slot not assigned below keeps the
    // default 0.
    int[] mapIds = new int[constantTable[0]];
    mapIds[constantTable[1]] = constantTable[1];
    mapIds[constantTable[2]] = constantTable[1];
    mapIds[constantTable[3]] = constantTable[4];
    mapIds[constantTable[5]] = constantTable[4];
    mapIds[constantTable[6]] = constantTable[7];
    mapIds[constantTable[8]] = constantTable[7];
    // Each table is built in a local and only then published to its static field, so the field
    // never refers to a half-filled array.
    classMapIds = mapIds;
    int[] menuIds = new int[constantTable[0]];
    menuIds[constantTable[1]] = constantTable[9];
    menuIds[constantTable[2]] = constantTable[9];
    menuIds[constantTable[3]] = constantTable[10];
    menuIds[constantTable[5]] = constantTable[10];
    menuIds[constantTable[6]] = constantTable[11];
    menuIds[constantTable[8]] = constantTable[11];
    classMenuIds = menuIds;
    int[] menuOptions = new int[constantTable[0]];
    menuOptions[constantTable[2]] = constantTable[1];
    menuOptions[constantTable[5]] = constantTable[1];
    menuOptions[constantTable[8]] = constantTable[1];
    classMenuOptions = menuOptions;
    int[] itemIds = new int[constantTable[0]];
    itemIds[constantTable[1]] = constantTable[12];
    itemIds[constantTable[2]] = constantTable[13];
    itemIds[constantTable[3]] = constantTable[14];
    itemIds[constantTable[5]] = constantTable[15];
    itemIds[constantTable[6]] = constantTable[16];
    itemIds[constantTable[8]] = constantTable[17];
    classItemIds = itemIds;
    int[] bonusItemIds = new int[constantTable[0]];
    bonusItemIds[constantTable[18]] = constantTable[19];
    bonusItemIds[constantTable[1]] = constantTable[20];
    bonusItemIds[constantTable[2]] = constantTable[21];
    bonusItemIds[constantTable[3]] = constantTable[22];
    bonusItemIds[constantTable[5]] = constantTable[23];
    bonusItemIds[constantTable[6]] = constantTable[24];
    bonusItemIds[constantTable[8]] = constantTable[25];
    classBonusItemIds = bonusItemIds;
    int[] bookIds = new int[constantTable[0]];
    bookIds[constantTable[18]] = constantTable[19];
    bookIds[constantTable[1]] = constantTable[26];
    bookIds[constantTable[2]] = constantTable[27];
    bookIds[constantTable[3]] = constantTable[28];
    bookIds[constantTable[5]] = constantTable[29];
    bookIds[constantTable[6]] = constantTable[30];
    bookIds[constantTable[8]] = constantTable[31];
    skillBookIds = bookIds;
    int[] secondBookIds = new int[constantTable[0]];
    secondBookIds[constantTable[18]] = constantTable[19];
    secondBookIds[constantTable[1]] = constantTable[32];
    secondBookIds[constantTable[2]] = constantTable[33];
    secondBookIds[constantTable[3]] = constantTable[34];
    secondBookIds[constantTable[5]] = constantTable[35];
    secondBookIds[constantTable[6]] = constantTable[36];
    secondBookIds[constantTable[8]] = constantTable[37];
    secondSkillBookIds = secondBookIds;
  }

  public AutoMissionTask2(int schoolClass) {
    // The base state is set up before this task's own field is stored.
    super.init();
    this.schoolClass = schoolClass;
  }

  public boolean isDone(Player me) {
    // Both results come from entries of the constant table compared with zero, so changing
    // constantTable[1] or constantTable[18] changes what this method returns.
    if (isAtLeast(me.phase, constantTable[38])) {
      return constantTable[1] != 0;
    }
    return constantTable[18] != 0;
  }

    /**
     * Each call performs one action for the current phase and stage and then returns. Progress
     * depends on later calls seeing the changed map, stage or bag.
     */
    public void execute(Player me, int npcMap, byte npcKind) {
        if (isLessThan(me.phase, constantTable[9])) {
            super.execute(me, (byte) npcMap, npcKind);
            "".length();
            if (((0x92 ^ 0x9b) << 3 & ~((0x9c ^ 0x95) << 3))
                    > ((0xe ^ 0x1d) << 1 & ~((0x87 ^ 0x94) << 1))) {
                return;
            }
        } else {
            switch (me.phase) {
                case 9: {
                    // A character with a class already reports at map constantTable[39] instead of
                    // running the class setup.
                    if (isNonZero(me.classId)) {
                        if (intEquals(World.mapId, constantTable[39])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // A zero schoolClass means no class has been chosen. The bot stops here, before the
                    // class arrays are indexed with it.
                    if (isZero(schoolClass)) {
                        TaskBase.showMessage("Hãy vào lớp!");
                        Engine.runner.stop();
                        return;
                    }
                    // schoolClass indexes all five class arrays in step, so it must be in range for each
                    // of them.
                    int classMapId = classMapIds[schoolClass];
                    if (intNotEquals(World.mapId, classMapId)) {
                        goToMap(classMapId, constantTable[40], constantTable[19],
                                constantTable[19]);
                        return;
                    }
                    Service.getInstance().selectMenu(constantTable[6], constantTable[1],
                            constantTable[18]);
                    int i = constantTable[18];
                    "".length();
                    if (" ".length() < " ".length()) {
                        return;
                    }
                    // Bag items whose type equals constantTable[41] or constantTable[7] are used;
                    // empty slots are skipped.
                    for (; !isAtLeast(i, me.items.length); i++) {
                        RecordEntry item;
                        if (isNotNull(item = me.items[i])
                                && (!intNotEquals(item.item.tier, constantTable[41])
                                || intEquals(item.item.tier, constantTable[7]))) {
                            Service.getInstance().useItem(item.index);
                        }
                    }
                    TaskBase.sleep(1000L);
                    RecordEntry weapon;
                    // The item in equipment slot constantTable[1] is taken off, and the response
                    // is awaited before the class menu opens.
                    if (isNotNull(weapon = me.equipped[constantTable[1]])) {
                        Service.getInstance().unequip(weapon.item.tier);
                        ServerReply.waitResponse();
                        "".length();
                    }
                    Service.getInstance().selectMenu(classMenuIds[schoolClass], constantTable[1],
                            classMenuOptions[schoolClass]);
                    // Waits a second for the class item to appear in the bag, and ends this call
                    // if it has not.
                    TaskBase.sleep(1000L);
                    if (!isNotNull(Player.findItem(classItemIds[schoolClass]))) {
                        return;
                    }
                    RecordEntry bonusItem;
                    // The bonus item is used before the class item; both are looked up again in
                    // the bag.
                    if (isNotNull(bonusItem = Player.findItem(classBonusItemIds[schoolClass]))) {
                        Service.getInstance().useItem(bonusItem.index);
                    }
                    RecordEntry classItem;
                    if (isNotNull(classItem = Player.findItem(classItemIds[schoolClass]))) {
                        Service.getInstance().useItem(classItem.index);
                    }
                    TaskBase.sleep(1000L);
                    Service.getInstance().selectMenu(constantTable[5], constantTable[18],
                            constantTable[18]);
                    int j = constantTable[18];
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                    // Bag items are transferred if their type is below constantTable[10], equals
                    // constantTable[42] or constantTable[43], or their id is constantTable[44].
                    for (; !isAtLeast(j, me.items.length); j++) {
                        RecordEntry item;
                        if (isNotNull(item = me.items[j])
                                && (!isAtLeast(item.item.tier, constantTable[10])
                                || !intNotEquals(item.item.tier, constantTable[42])
                                || !intNotEquals(item.item.tier, constantTable[43])
                                || intEquals(item.item.itemId, constantTable[44]))) {
                            Service.getInstance().sellItem(item.index, item.index);
                        }
                    }
                    // The inventory is refreshed and the update awaited so the next call sees the
                    // bag after the transfers.
                    Service.getInstance().refreshInventory();
                    ServerReply.waitResponse();
                    "".length();
                    return;
                }
                case 10:
                    // Each stage follows one pattern: on the stage's map, select the target and
                    // interact; otherwise travel there and return.
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[39])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[6], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        if (intEquals(World.mapId, constantTable[5])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[8], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[2])) {
                        if (intEquals(World.mapId, constantTable[45])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[0], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[45], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                case 11:
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[39])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        int i = constantTable[18];
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                        // Info is requested for every visible character before one specific
                        // character is looked up.
                        for (; !isAtLeast(i, World.players.size()); i++) {
                            Actor other;
                            if (isNotNull(other = (Actor) World.players.elementAt(i))) {
                                Service.getInstance().requestCharInfo(other.id);
                            }
                        }
                        // The current zone is remembered before zone data is requested.
                        int startZone = (byte) zoneId;
                        MapScreen screen = MapScreen.getInstance();
                        Actor character;
                        if (isNotNull(character = World.findNpc(constantTable[46]))
                                && intNotEquals(character.status, constantTable[47])) {
                            // The player moves to the character only when either axis is farther
                            // than constantTable[41].
                            if (!isAtMost(Math.abs(character.x - Player.me.x),
                                    constantTable[41])
                                    || isGreaterThan(Math.abs(character.y - Player.me.y),
                                    constantTable[41])) {
                                Player.moveTo(character.x, character.y);
                                "".length();
                            }
                            Service.getInstance().requestZoneList();
                            ServerReply.waitResponse();
                            int bestZone = constantTable[19];
                            // startZone is zoneId narrowed to a byte. A negative value is moved to
                            // the last zone index and a value past the end is moved to index
                            // constantTable[18], so the modulo walk below begins inside the array.
                            if (isNegative(startZone)) {
                                startZone = (byte) (screen.zonePlayerCounts.length - constantTable[1]);
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) == ((0xa7 ^ 0xbc) & ~(2 ^ 0x19))) {
                                    return;
                                }
                            } else if (isAtLeast(startZone, screen.zonePlayerCounts.length)) {
                                startZone = constantTable[18];
                            }
                            int bestCount = constantTable[18];
                            int zone = (startZone + constantTable[1]) % screen.zonePlayerCounts.length;
                            "".length();
                            if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            // Picks the most populated zone that is still below the limit
                            for (; !intEquals(zone, startZone); zone = (zone + constantTable[1])
                                    % screen.zonePlayerCounts.length) {
                                if (isLessThan(screen.zonePlayerCounts[zone], constantTable[38])
                                        && isGreaterThan(screen.zonePlayerCounts[zone], bestCount)) {
                                    bestZone = zone;
                                    bestCount = screen.zonePlayerCounts[zone];
                                }
                            }
                            if (isNegative(bestZone)) {
                                return;
                            }
                            zoneId = bestZone;
                            Service.getInstance().changeZone(bestZone, constantTable[19]);
                            ServerReply.waitResponse();
                            TaskBase.sleep(100L);
                            return;
                        }
                        // When the character is absent, the stored zone follows the current zone.
                        zoneId = World.zoneId;
                        return;
                    }
                    break;
                case 12: {
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[3])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[3], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // equipped is 1 when the item comes from an equipment slot and 0 when it comes
                    // from the bag. Only equipped items are unequipped before upgrading.
                    int equipped = constantTable[18];
                    int templateId = constantTable[19];
                    RecordEntry item = null;
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        equipped = constantTable[1];
                        // Only the indices listed here are filled. me.classId must be
                        // one of them and must be below the array length constantTable[0].
                        int[] templateIds = new int[constantTable[0]];
                        templateIds[constantTable[18]] = constantTable[48];
                        templateIds[constantTable[1]] = constantTable[12];
                        templateIds[constantTable[2]] = constantTable[13];
                        templateIds[constantTable[3]] = constantTable[14];
                        templateIds[constantTable[5]] = constantTable[15];
                        templateIds[constantTable[6]] = constantTable[16];
                        templateIds[constantTable[8]] = constantTable[17];
                        templateId = templateIds[me.classId];
                        if (isNull(item = me.equipped[constantTable[1]])) {
                            equipped = constantTable[18];
                            item = Player.findItem(templateId);
                            "".length();
                            if ("   ".length() <= " ".length() << " ".length()) {
                                return;
                            }
                        }
                    } else if (intEquals(World.getTask().progress, constantTable[2])) {
                        equipped = constantTable[1];
                        templateId = constantTable[49];
                        if (isNull(item = me.equipped[constantTable[9]])) {
                            equipped = constantTable[18];
                            item = Player.findItem(constantTable[49]);
                            "".length();
                            if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
                                return;
                            }
                        }
                    } else if (intEquals(World.getTask().progress, constantTable[3])) {
                        equipped = constantTable[1];
                        if (intEquals(me.level, constantTable[1])) {
                            templateId = constantTable[50];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                return;
                            }
                        } else {
                            templateId = constantTable[51];
                        }
                        if (isNull(item = me.equipped[constantTable[52]])) {
                            equipped = constantTable[18];
                            item = Player.findItem(templateId);
                        }
                    }
                    // When no item is found, the step goes to map constantTable[5] and selects the
                    // wanted template id as the target there.
                    if (isNull(item)) {
                        if (intEquals(World.mapId, constantTable[5])) {
                            selectTarget(templateId);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    int pointCost = constantTable[18];
                    int feeCost = constantTable[18];
                    // The cost tables are indexed by the item's current upgrade level, so that
                    // level must lie inside each table.
                    if (isNonZero(item.isEvenType() ? 1 : 0)) {
                        // The byte cast keeps the halved table value within -128..127.
                        pointCost = (byte) (World.upgradePoints[item.limit]
                                / constantTable[2]);
                        feeCost = World.upgradeFees[item.limit];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isOddType() ? 1 : 0)) {
                        pointCost = (byte) (World.jewelryUpgradePoints[item.limit]
                                / constantTable[2]);
                        feeCost = World.jewelryUpgradeFees[item.limit];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isTypeOne() ? 1 : 0)) {
                        pointCost = (byte) (World.weaponUpgradePoints[item.limit]
                                / constantTable[2]);
                        feeCost = World.weaponUpgradeFees[item.limit];
                    }
                    // Both costs are scaled by the same shift before being checked against the
                    // balance and the money. Items that are not clothing, jewelry or weapon keep
                    // zero costs and always pass.
                    if (isAtMost(pointCost << constantTable[1], Player.getBalance())
                            && !isGreaterThan(feeCost << constantTable[1], me.money)) {
                        if (intNotEquals(World.mapId, constantTable[41])) {
                            goToMap(constantTable[41], constantTable[40],
                                    constantTable[19], constantTable[19]);
                            return;
                        }
                        if (isNonZero(equipped)) {
                            Service.getInstance().unequip(item.item.tier);
                            ServerReply.waitResponse();
                            "".length();
                        }
                        int oldUpgrade = item.limit;
                        Service.getInstance().selectMenu(constantTable[8], constantTable[18],
                                constantTable[18]);
                        ServerReply.waitResponse();
                        "".length();
                        // upgradingItem is set only while the upgrade loop runs and is cleared
                        // right after it.
                        World.upgradingItem = item;
                        int attempt = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                            return;
                        }
                        // At most constantTable[2] attempts are made, and the loop ends early as
                        // soon as item.limit differs from its value before upgrading.
                        for (; isLessThan(attempt, constantTable[2])
                                && !intNotEquals(item.limit, oldUpgrade); attempt++) {
                            World.upgradeMaterials = new RecordEntry[constantTable[53]];
                            int materialCount = constantTable[18];
                            int points = constantTable[18];
                            int j = constantTable[18];
                            "".length();
                            if (" ".length() << " ".length() <= ("   ".length() << (" ".length() << " ".length())
                                    & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                                return;
                            }
                            // Materials are taken from the bag and their slots are nulled, so a
                            // later attempt cannot reuse them. Collection stops once their points
                            // reach pointCost. Each material's template id indexes upgradePoints,
                            // and materialCount must stay below the array size constantTable[53].
                            for (; isLessThan(j, me.items.length)
                                    && !isAtLeast(points, pointCost); j++) {
                                RecordEntry material;
                                if (isNotNull(material = me.items[j])
                                        && intEquals(material.item.tier, constantTable[54])
                                        && isAtMost(material.item.itemId, constantTable[3])) {
                                    me.items[j] = null;
                                    World.upgradeMaterials[materialCount++] = material;
                                    points += World.upgradePoints[material.item.itemId];
                                }
                            }
                            // The upgrade is resent every three seconds until slot zero of
                            // upgradeMaterials reads null. If no material was collected, that slot
                            // is already null, so the request goes out only once.
                            do {
                                TaskBase.sleep(3000L);
                                Service.getInstance().upgradeItem(item,
                                        World.upgradeMaterials);
                                ServerReply.waitResponse();
                                "".length();
                            } while (!isNull(World.upgradeMaterials[constantTable[18]]));
                        }
                        // The item is used again once upgrading ends. The quest completes only if
                        // the level rose; an unchanged or lower level falls through to the break.
                        World.upgradingItem = null;
                        Service.getInstance().useItem(item.index);
                        if (isGreaterThan(item.limit, oldUpgrade)) {
                            Engine.closeDialog();
                            return;
                        }
                        break;
                    }
                    // This is reached when the costs cannot be met. The step heads to map
                    // constantTable[45] instead of upgrading.
                    if (intEquals(World.mapId, constantTable[45])) {
                        selectTarget(constantTable[1]);
                        interact(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[45], constantTable[19],
                            constantTable[19], constantTable[19]);
                    return;
                }
                case 13: {
                    // While the weapon in slot constantTable[1] is below upgrade constantTable[2],
                    // this step upgrades it when affordable and otherwise goes to map
                    // constantTable[5].
                    RecordEntry weapon;
                    if (isNotNull(weapon = me.equipped[constantTable[1]])
                            && isLessThan(weapon.limit, constantTable[2])) {
                        // Unlike the matching step for other item kinds, this cost is not narrowed
                        // to a byte.
                        int pointCost = World.weaponUpgradePoints[weapon.limit]
                                / constantTable[2];
                        int feeCost = World.weaponUpgradeFees[weapon.limit];
                        if (isAtMost(pointCost << constantTable[1], Player.getBalance())
                                && isAtMost(feeCost << constantTable[1], me.money)) {
                            if (intNotEquals(World.mapId, constantTable[41])) {
                                goToMap(constantTable[41], constantTable[40],
                                        constantTable[19], constantTable[19]);
                                return;
                            }
                            Service.getInstance().unequip(weapon.item.tier);
                            ServerReply.waitResponse();
                            "".length();
                            byte oldUpgrade = (byte) weapon.limit;
                            Service.getInstance().selectMenu(constantTable[8], constantTable[18],
                                    constantTable[18]);
                            ServerReply.waitResponse();
                            "".length();
                            World.upgradingItem = weapon;
                            int attempt = constantTable[18];
                            "".length();
                            if ((0xc1 ^ 0xc4) == 0) {
                                return;
                            }
                            for (; isLessThan(attempt, constantTable[2])
                                    && !intNotEquals(weapon.limit, oldUpgrade); attempt++) {
                                World.upgradeMaterials = new RecordEntry[constantTable[53]];
                                int materialCount = constantTable[18];
                                int points = constantTable[18];
                                int j = constantTable[18];
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                                    return;
                                }
                                for (; isLessThan(j, me.items.length)
                                        && !isAtLeast(points, pointCost); j++) {
                                    RecordEntry material;
                                    if (isNotNull(material = me.items[j])
                                            && intEquals(material.item.tier, constantTable[54])
                                            && isAtMost(material.item.itemId, constantTable[3])) {
                                        me.items[j] = null;
                                        World.upgradeMaterials[materialCount++] = material;
                                        points += World.upgradePoints[material.item.itemId];
                                    }
                                }
                                do {
                                    TaskBase.sleep(3000L);
                                    // The extra flag is constantTable[18] != 0.
                                    Service.getInstance().upgradeItemWithOption(weapon,
                                            World.upgradeMaterials,
                                            constantTable[18] != 0);
                                    ServerReply.waitResponse();
                                    "".length();
                                } while (!isNull(World.upgradeMaterials[constantTable[18]]));
                            }
                            World.upgradingItem = null;
                            Service.getInstance().useItem(weapon.index);
                            return;
                        }
                        if (intEquals(World.mapId, constantTable[5])) {
                            selectTarget(constantTable[1]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[5])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // Each stage has its own home map; stages other than the first two use
                    // constantTable[56].
                    int stageMapId;
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        stageMapId = constantTable[55];
                        "".length();
                        if (" ".length() << " ".length() == 0) {
                            return;
                        }
                    } else if (intEquals(World.getTask().progress, constantTable[2])) {
                        stageMapId = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                            return;
                        }
                    } else {
                        stageMapId = constantTable[56];
                    }
                    // Away from the stage map, the player first travels to npcMap. There, potions
                    // are topped up to constantTable[10] if money covers constantTable[57] for
                    // each missing one; otherwise the menu of npcKind is confirmed. For example, with a
                    // target of 10 and 7 held, 3 are bought.
                    if (intNotEquals(World.mapId, stageMapId)) {
                        if (intNotEquals(World.mapId, npcMap)) {
                            super.goToMap(npcMap, constantTable[40], constantTable[19],
                                    constantTable[19]);
                            return;
                        }
                        if (isLessThan(World.potionCount, constantTable[10])
                                && isAtLeast(me.money, constantTable[57]
                                * (constantTable[10] - World.potionCount))) {
                            Service.getInstance().selectMenu(constantTable[3], constantTable[18],
                                    constantTable[18]);
                            Service.getInstance().buyItem(constantTable[0], constantTable[1],
                                    constantTable[10] - World.potionCount);
                            ServerReply.waitResponse();
                            return;
                        }
                        Service.getInstance().selectMenu(npcKind, constantTable[18], constantTable[18]);
                        Service.getInstance().confirm(npcKind, constantTable[18]);
                        ServerReply.waitResponse();
                        return;
                    }
                    // Potions are used only while the character is alive and below the fraction of
                    // maximum given by constantTable[2].
                    if (isLessThan(me.hp, me.maxHp / constantTable[2])
                            && isPositive(me.hp)) {
                        me.useItemType(constantTable[42]);
                        "".length();
                    }
                    if (isLessThan(me.mp, me.maxMp / constantTable[2])
                            && isPositive(me.hp)) {
                        me.useItemType(constantTable[43]);
                        "".length();
                    }
                    Actor target;
                    // Only the first visible character is attacked.
                    if (isPositive(World.players.size())
                            && isNotNull(target = (Actor) World.players.elementAt(constantTable[18]))) {
                        TimedDrawer skill = TaskBase.currentSkill;
                        if (!isAtMost(MathUtil.abs(me.x - target.x), skill.rangeX)
                                || isGreaterThan(MathUtil.abs(me.y - target.y), skill.rangeY)) {
                            int moveX;
                            // A target at or past the map width is approached at World.width
                            // minus constantTable[27].
                            if (isLessThan(target.x, World.width)) {
                                moveX = target.x;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                moveX = World.width - constantTable[27];
                            }
                            Player.moveTo(moveX, target.y);
                            "".length();
                        }
                        // Both target lists are cleared so the attack carries only this one
                        // character.
                        TaskBase.targetMobs.removeAllElements();
                        TaskBase.targetChars.removeAllElements();
                        TaskBase.targetChars.addElement(target);
                        Service.getInstance().attack(TaskBase.targetMobs,
                                TaskBase.targetChars, constantTable[1]);
                        // The skill fires only when its cooldown has elapsed. skill.millis is
                        // stamped before use, so the next check measures from now.
                        if (isNonNegative(compareLongs(System.currentTimeMillis() - skill.millis,
                                skill.duration))) {
                            skill.millis = System.currentTimeMillis();
                            skill.used = constantTable[1] != 0;
                            me.useSkill(World.skillShortcuts[skill.template.id],
                                    constantTable[18]);
                            return;
                        }
                    }
                    break;
                }
                case 14: {
                    RecordEntry book;
                    // The skill book is learned before the stage logic whenever the level is at
                    // least constantTable[47]. skillBookIds is indexed by class id.
                    if (isAtLeast(me.level, constantTable[47])
                            && isNotNull(book = Player.findItem(skillBookIds[me.classId]))) {
                        TaskBase.showMessage("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        TaskBase.sleep(1000L);
                    }
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[58])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[58], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        if (intEquals(World.mapId, constantTable[58])
                                && intEquals(zoneId, World.zoneId)) {
                            int maxDistance;
                            if (isNegative(Settings.searchRadius)) {
                                maxDistance = constantTable[19];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                // The radius is squared to match the squared distances below, so
                                // no square root is needed.
                                maxDistance = Settings.searchRadius * Settings.searchRadius;
                            }
                            int bestDistance = maxDistance;
                            ItemEntry nearest = null;
                            int i = constantTable[18];
                            "".length();
                            if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
                                    & ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
                                return;
                            }
                            // Nearest matching item that has not been picked yet
                            for (; !isAtLeast(i, World.items.size()); i = (i
                                    + constantTable[1])) {
                                ItemEntry candidate;
                                int dx = Math.abs((candidate = (ItemEntry) World.items.elementAt(i)).x
                                        - me.x);
                                int dy = Math.abs(candidate.y - me.y);
                                int distance = dx * dx + dy * dy;
                                // An item is a candidate only if it has not been picked, has
                                // template id constantTable[59], and either more than
                                // constantTable[2] bag slots are free or one such item is already
                                // held.
                                if (isZero(candidate.picked ? 1 : 0)
                                        && intEquals(candidate.template.itemId, constantTable[59])
                                        && (!isAtMost(Player.getFreeSlots(), constantTable[2])
                                        || isNonZero(Player.hasItem(constantTable[59]) ? 1 : 0))
                                        && (!isNonNegative(bestDistance) || isLessThan(distance, bestDistance))) {
                                    bestDistance = distance;
                                    nearest = candidate;
                                }
                            }
                            // When nothing matches, the step moves on to the next zone modulo
                            // constantTable[60]. The next call then travels there through the
                            // goToMap below, because zoneId no longer equals the current zone.
                            if (isNull(nearest)) {
                                zoneId = (zoneId + constantTable[1]) % constantTable[60];
                                return;
                            }
                            Player.moveTo(nearest.x, nearest.y);
                            "".length();
                            ServerReply.reset();
                            Service.getInstance().pickItem(nearest.id);
                            int tries = constantTable[18];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                                return;
                            }
                            // This loop polls ServerReply.isReady up to constantTable[6] times,
                            // 100 ms apart. The item is then marked picked whatever the
                            // outcome, so it is not chosen again.
                            for (; isLessThan(tries, constantTable[6])
                                    && !isNonZero(ServerReply.isReady() ? 1 : 0); tries = (byte) (tries
                                    + constantTable[1])) {
                                TaskBase.sleep(100L);
                            }
                            nearest.picked = constantTable[1] != 0;
                            return;
                        }
                        goToMap(constantTable[58], zoneId, constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[2])) {
                        if (intEquals(World.mapId, constantTable[20])) {
                            // Here interact comes before selectTarget, the reverse of the other stages.
                            interact(constantTable[47], constantTable[1]);
                            selectTarget(constantTable[61]);
                            return;
                        }
                        goToMap(constantTable[20], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                }
                case 15:
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[52])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[52], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // After stage zero, the step goes to npcMap, picks line 0 of npcKind's menu,
                    // completes the quest and resets combat.
                    if (intNotEquals(World.mapId, npcMap)) {
                        super.goToMap(npcMap, constantTable[40], constantTable[19],
                                constantTable[19]);
                        return;
                    }
                    Service.getInstance().selectMenu(npcKind, constantTable[18], constantTable[18]);
                    Engine.closeDialog();
                    TaskBase.resetTargets();
                    return;
                case 16: {
                    RecordEntry book;
                    // This is the same as the first skill book step, using the level threshold
                    // constantTable[38] and secondSkillBookIds.
                    if (isAtLeast(me.level, constantTable[38])
                            && isNotNull(book = Player.findItem(secondSkillBookIds[me.classId]))) {
                        TaskBase.showMessage("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        TaskBase.sleep(1000L);
                    }
                    if (isZero(World.getTask().progress)) {
                        if (intEquals(World.mapId, constantTable[52])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[52], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[1])) {
                        if (intEquals(World.mapId, constantTable[62])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[44], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[62], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(World.getTask().progress, constantTable[2])) {
                        if (intEquals(World.mapId, constantTable[63])) {
                            selectTarget(constantTable[19]);
                            interact(constantTable[64], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[63], constantTable[19],
                                constantTable[19], constantTable[19]);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20";
    }

    // Fills the lookup table of integer constants, each built from an obscured expression.
    private static void initConstantTable() {
        // The table has 65 slots, and indices 0 to 64 are each filled exactly once below. Growing
        // the table means raising this size, or the new store throws
        // ArrayIndexOutOfBoundsException.
        constantTable = new int[65];
        AutoMissionTask2.constantTable[0] = 0x81 ^ 0x86;
        AutoMissionTask2.constantTable[1] = " ".length();
        AutoMissionTask2.constantTable[2] = " ".length() << " ".length();
        AutoMissionTask2.constantTable[3] = "   ".length();
        AutoMissionTask2.constantTable[4] = (0x9f ^ 0x96) << "   ".length();
        AutoMissionTask2.constantTable[5] = " ".length() << (" ".length() << " ".length());
        // Java binds + and - tighter than <<, and << tighter than ^. So this is the sum XOR (the
        // parenthesised value shifted left), not a shift of the XOR. Adding parentheses
        // differently changes the stored value.
        AutoMissionTask2.constantTable[6] = 165 + 111 - 226 + 125 ^ (0x28 ^ 0x7d) << " ".length();
        AutoMissionTask2.constantTable[7] = 0x21 ^ 0x3a;
        AutoMissionTask2.constantTable[8] = "   ".length() << " ".length();
        AutoMissionTask2.constantTable[9] = 0x61 ^ 0x68;
        AutoMissionTask2.constantTable[10] = (0x2b ^ 0x2e) << " ".length();
        AutoMissionTask2.constantTable[11] = 70 + 70 - 88 + 87 ^ " ".length() << (0x99 ^ 0x9e);
        AutoMissionTask2.constantTable[12] = (0x60 ^ 0x4f) << " ".length();
        AutoMissionTask2.constantTable[13] = ((0x91 ^ 0x98) << "   ".length() ^ (0x55 ^ 0x24)) << " ".length();
        AutoMissionTask2.constantTable[14] = (0x3f ^ 0x4c) << " ".length() ^ 26 + 96 - 120 + 131;
        AutoMissionTask2.constantTable[15] = 0x20 ^ 0x4d;
        AutoMissionTask2.constantTable[16] = 0x75 ^ 0x1c;
        AutoMissionTask2.constantTable[17] = 0x48 ^ 0x3f;
        // & binds looser than both ^ and <<, so each side of the & is fully computed before they
        // are masked together.
        AutoMissionTask2.constantTable[18] = ((0x18 ^ 0x1f) << (" ".length() << " ".length()) ^ (0xa2 ^ 0xb7)) << (" ".length() << " ".length())
                & ((123 + 115 - 94 + 5 ^ (0xe4 ^ 0xc3) << (" ".length() << " ".length()))
                << (" ".length() << " ".length()) ^ -" ".length());
        // Not every entry is non-negative. This slot and slot 40 are negated lengths, so callers
        // must not treat the table as unsigned.
        AutoMissionTask2.constantTable[19] = -" ".length();
        AutoMissionTask2.constantTable[20] = ((0x9d ^ 0xb4) << (" ".length() << " ".length()) ^ 155 + 136 - 213 + 83) << "   ".length();
        AutoMissionTask2.constantTable[21] = 0x15 ^ 0x64 ^ " ".length() << ("   ".length() << " ".length());
        AutoMissionTask2.constantTable[22] = ((0x13 ^ 0x3e) << (" ".length() << " ".length()) ^ 31 + 22 - -49 + 67) << " ".length();
        AutoMissionTask2.constantTable[23] = 0xd2 ^ 0x91;
        AutoMissionTask2.constantTable[24] = (0x6c ^ 0x7f) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[25] = 0x46 ^ 0x13;
        AutoMissionTask2.constantTable[26] = (0xc9 ^ 0x98) << " ".length() ^ 93 + 103 - 189 + 132;
        AutoMissionTask2.constantTable[27] = (0x1d ^ 4) << " ".length();
        AutoMissionTask2.constantTable[28] = 0x6e ^ 0x55;
        AutoMissionTask2.constantTable[29] = (0xa9 ^ 0xb8) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[30] = (0x66 ^ 0x79) << "   ".length() ^ 35 + 175 - 195 + 166;
        AutoMissionTask2.constantTable[31] = (" ".length() << " ".length() ^ (0x13 ^ 0x3a)) << " ".length();
        AutoMissionTask2.constantTable[32] = ((0xd5 ^ 0x86) << " ".length() ^ 144 + 36 - 101 + 100) << " ".length();
        AutoMissionTask2.constantTable[33] = 0x14 ^ 0x27;
        AutoMissionTask2.constantTable[34] = (0xd ^ 2) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[35] = (0x7f ^ 0x6c) << (" ".length() << " ".length()) ^ (0xe ^ 7);
        AutoMissionTask2.constantTable[36] = (0x8a ^ 0xad) << " ".length();
        AutoMissionTask2.constantTable[37] = (0x6e ^ 0x57) << (" ".length() << " ".length()) ^ 112 + 65 - 23 + 25;
        AutoMissionTask2.constantTable[38] = (0x31 ^ 0x34) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[39] = (57 + 60 - -16 + 2 ^ " ".length() << (0xc4 ^ 0xc3)) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[40] = -"  ".length();
        AutoMissionTask2.constantTable[41] = ((0xa9 ^ 0x98) << " ".length() ^ (0x43 ^ 0x2a)) << " ".length();
        AutoMissionTask2.constantTable[42] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        AutoMissionTask2.constantTable[43] = 0x1e ^ 0xf;
        AutoMissionTask2.constantTable[44] = 0xb6 ^ 0xa1;
        AutoMissionTask2.constantTable[45] = ((0xa6 ^ 0x81) << " ".length() ^ (0x31 ^ 0x68)) << " ".length();
        AutoMissionTask2.constantTable[46] = (9 ^ 0x1e) << "   ".length() ^ 129 + 139 - 130 + 43;
        AutoMissionTask2.constantTable[47] = 0xa ^ 5;
        AutoMissionTask2.constantTable[48] = (0x11 ^ 0x70) << " ".length();
        AutoMissionTask2.constantTable[49] = ((0x78 ^ 0x6f) << " ".length() ^ (0xbc ^ 0xc5)) << " ".length();
        AutoMissionTask2.constantTable[50] = (10 + 10 - -14 + 105 ^ (0x39 ^ 0x1c) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[51] = 0xd7 ^ 0xaa;
        AutoMissionTask2.constantTable[52] = " ".length() << "   ".length();
        AutoMissionTask2.constantTable[53] = (108 + 69 - 85 + 67 ^ (0xf7 ^ 0xbc) << " ".length()) << " ".length();
        AutoMissionTask2.constantTable[54] = ((0x5b ^ 0x10) << " ".length() ^ 12 + 30 - 39 + 152) << " ".length();
        AutoMissionTask2.constantTable[55] = (0xbe ^ 0xb9) << "   ".length();
        AutoMissionTask2.constantTable[56] = 72 + 136 - 184 + 171 ^ (0xf ^ 0x4a) << " ".length();
        AutoMissionTask2.constantTable[57] = (0xcb ^ 0x80) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[58] = 54 + 98 - 104 + 129 ^ (0x27 ^ 0xc) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[59] = (0x9d ^ 0xa8) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[60] = (0x89 ^ 0x86) << " ".length();
        // The "- -" is subtraction of a negated value, which adds that term.
        AutoMissionTask2.constantTable[61] = (0x1b ^ 0x12) + (103 + 9 - 14 + 41) - -(0xb ^ 5) + (0x84 ^ 0xb7);
        AutoMissionTask2.constantTable[62] = 2 ^ 0x3d;
        AutoMissionTask2.constantTable[63] = 0xa5 ^ 0x8a;
        AutoMissionTask2.constantTable[64] = "   ".length() << "   ".length();
    }

    /**
     * These helpers each wrap a single comparison operator on their arguments, with no side
     * effects. Swapping the argument order inverts the result of the ordered ones.
     */
    private static boolean intEquals(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean intNotEquals(int n, int n2) {
        return n != n2;
    }

    /**
     * Only -1, 0 or 1 is returned, never l - l2. The subtraction could overflow for operands far
     * apart and report the wrong sign.
     */
    private static int compareLongs(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Every table, including constantTable, is reset to null. Any read after this throws
     * NullPointerException until initConstantTable runs again. Calling it twice is harmless.
     */
    public static void clears() {
        classMapIds = null;
        classMenuIds = null;
        classMenuOptions = null;
        classItemIds = null;
        classBonusItemIds = null;
        skillBookIds = null;
        secondSkillBookIds = null;
        constantTable = null;
    }
}
