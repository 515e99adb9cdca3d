/*
 * Runs one tick of an automated mission sequence. Based on context.code and the step's sub-state
 * in context.flags.state, each call does one of three things: it travels toward a map with finish,
 * reports a status and result with setStatus and setResult once it is on that map, or does the
 * step's work in place. That work can be joining a class, switching zone, upgrading gear with
 * stones, fighting a character, hunting a mob or reading a skill book. The field code indexes the
 * per-choice tables, and targetZone carries the chosen zone from one call to the next. Each call
 * returns after one action, so the caller must keep calling run until the mission state changes.
 */
package app.codec5;

public class MissionAuto20 extends AutoTask10 {
    /**
     * Chosen class path. Zero makes step 9 show a message and stop automation. Any other value
     * must be a valid index into pathTable, layerTable, statusTable, sizeTable and cellTable.
     */
    private int code;
    /**
     * Indexed by code: the map the character must be on before step 9 joins a class.
     */
    private static int[] pathTable;
    /**
     * Indexed by code: the menu that step 9 opens to join the chosen class.
     */
    private static int[] layerTable;
    /**
     * Indexed by code: the menu option passed along with layerTable[code].
     */
    private static int[] statusTable;
    /**
     * Indexed by code: the item whose presence confirms the join, which is then used after the
     * cellTable item.
     */
    private static int[] sizeTable;
    /**
     * Indexed by code: an item that step 9 uses, if it is present, once the join is confirmed.
     */
    private static int[] cellTable;
    /**
     * Indexed by classId: the skill book that step 14 reads once the level check passes.
     */
    private static int[] skillBookTable;
    /**
     * Indexed by classId: the skill book that step 16 reads, gated by a different level threshold.
     */
    private static int[] extraSkillBookTable;
    /**
     * Shared constants used for every comparison, map id, menu id, slot and limit below; each
     * index used here, up to 64, must exist.
     */
    private static int[] codeTable;

    // Handles mission steps 9 to 16; lower steps are left to the base task.
    public void run(TaskContext context, int id, byte action) {
        if (isLessThan(context.code, codeTable[9])) {
            // id is narrowed to byte for runDefault, so any id outside the byte range wraps.
            super.runDefault(context, (byte) id, action);
            "".length();
            if (((0x92 ^ 0x9b) << "   ".length() & ~((0x9c ^ 0x95) << "   ".length()))
                    > ((0xe ^ 0x1d) << " ".length() & ~((0x87 ^ 0x94) << " ".length()))) {
                return;
            }
        } else {
            // Codes that no case handles reach default and do nothing on this call.
            switch (context.code) {
                case 9:
                    {
                        // A nonzero classId means a class is already joined, so the step only
                        // reports on map codeTable[39] or travels there.
                        if (isNonZero(context.classInfo.classId)) {
                            if (isEqual(MapInfo.mapId, codeTable[39])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            // Off that map: travel there, and the next call repeats the map check.
                            finish(codeTable[39], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        // No class path was chosen, so automation stops instead of retrying on
                        // every call.
                        if (isZero(code)) {
                            GameScreen.showMessage("H\u00e3y v\u00e0o l\u1edbp!");
                            AutoConfig.stop();
                            return;
                        }
                        // Each class path has its own map; the steps below run only once the
                        // character stands on it.
                        int targetMap = pathTable[code];
                        if (isNotEqual(MapInfo.mapId, targetMap)) {
                            finish(targetMap, codeTable[40], codeTable[19], codeTable[19]);
                            return;
                        }
                        // Opens menu codeTable[6], then uses every bag item whose type equals
                        // codeTable[41] or codeTable[7]; the negated isNotEqual makes the first
                        // test an equality check.
                        GameScreen.openMenu(codeTable[6], codeTable[1], codeTable[18]);
                        int i = codeTable[18];
                        "".length();
                        if (" ".length() < " ".length()) {
                            return;
                        }
                        // Walks the bag from index codeTable[18] to the end and skips empty slots.
                        for (; !isAtLeast(i, context.items.length); i++) {
                            ItemSlot itemSlot;
                            if (isNotNull(itemSlot = context.items[i])
                                    && (!isNotEqual(itemSlot.template.type, codeTable[41])
                                    || isEqual(itemSlot.template.type, codeTable[7]))) {
                                Service.getInstance().useItem(itemSlot.index);
                            }
                        }
                        // Pauses after using items before it reads the equip slots.
                        ThreadUtil.sleep(1000L);
                        ItemSlot weapon;
                        // The item in equip slot codeTable[1] is taken off by its template type,
                        // cast to short, and the code waits for the reply before opening the class
                        // menu.
                        if (isNotNull(weapon = context.equips[codeTable[1]])) {
                            Service.getInstance().takeOffItem((short) weapon.template.type);
                            Client.waitResponse();
                            "".length();
                        }
                        // Asks to join the chosen class through its menu and option from the
                        // per-path tables.
                        GameScreen.openMenu(layerTable[code], codeTable[1], statusTable[code]);
                        // Waits a second for the item sizeTable[code] to show up, and ends this
                        // call if it has not.
                        ThreadUtil.sleep(1000L);
                        if (!isNotNull(TaskContext.findItem(sizeTable[code]))) {
                            return;
                        }
                        ItemSlot firstItem;
                        // Each item is looked up fresh by id, so a missing one is skipped without
                        // stopping the other.
                        if (isNotNull(firstItem = TaskContext.findItem(cellTable[code]))) {
                            Service.getInstance().useItem(firstItem.index);
                        }
                        ItemSlot secondItem;
                        if (isNotNull(secondItem = TaskContext.findItem(sizeTable[code]))) {
                            Service.getInstance().useItem(secondItem.index);
                        }
                        ThreadUtil.sleep(1000L);
                        // After joining, opens menu codeTable[5] and calls moveItem with the same
                        // source and destination index for every bag item that matches any of four
                        // tests: type below codeTable[10], type equal to codeTable[42] or
                        // codeTable[43], or template id equal to codeTable[44].
                        GameScreen.openMenu(codeTable[5], codeTable[18], codeTable[18]);
                        int j = codeTable[18];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                        for (; !isAtLeast(j, context.items.length); j++) {
                            ItemSlot itemSlot;
                            if (isNotNull(itemSlot = context.items[j])
                                    && (!isAtLeast(itemSlot.template.type, codeTable[10])
                                    || !isNotEqual(itemSlot.template.type, codeTable[42])
                                    || !isNotEqual(itemSlot.template.type, codeTable[43])
                                    || isEqual(itemSlot.template.id, codeTable[44]))) {
                                Service.getInstance().moveItem(itemSlot.index, itemSlot.index);
                            }
                        }
                        // Asks for the inventory and syncs state so the bag reflects the moves
                        // before the next call.
                        Service.getInstance().requestInventory();
                        Client.syncState();
                        "".length();
                        return;
                    }
                case 10:
                    // Each known state maps to a map and a result. State 0 goes to map
                    // codeTable[39] with result codeTable[19]. State codeTable[1] goes to map
                    // codeTable[5] with result codeTable[8]. State codeTable[2] goes to map
                    // codeTable[45] with result codeTable[0]. On the right map the step reports;
                    // off it, it travels.
                    if (isZero(context.flags.state)) {
                        if (isEqual(MapInfo.mapId, codeTable[39])) {
                            setStatus(codeTable[19]);
                            setResult(codeTable[6], codeTable[1]);
                            return;
                        }
                        finish(codeTable[39], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                    if (isEqual(context.flags.state, codeTable[1])) {
                        if (isEqual(MapInfo.mapId, codeTable[5])) {
                            setStatus(codeTable[19]);
                            setResult(codeTable[8], codeTable[1]);
                            return;
                        }
                        finish(codeTable[5], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                    if (isEqual(context.flags.state, codeTable[2])) {
                        if (isEqual(MapInfo.mapId, codeTable[45])) {
                            setStatus(codeTable[19]);
                            setResult(codeTable[0], codeTable[1]);
                            return;
                        }
                        finish(codeTable[45], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                    // Any other state does nothing on this call.
                    break;
                case 11:
                    if (isZero(context.flags.state)) {
                        if (isEqual(MapInfo.mapId, codeTable[39])) {
                            setStatus(codeTable[19]);
                            setResult(codeTable[19], codeTable[1]);
                            return;
                        }
                        finish(codeTable[39], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                    // Asks for info on every visible character before looking for the one with id
                    // codeTable[46].
                    if (isEqual(context.flags.state, codeTable[1])) {
                        int i = codeTable[18];
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                        for (; !isAtLeast(i, GameScreen.characters.size()); i++) {
                            TaskContext other;
                            if (isNotNull(other = (TaskContext) GameScreen.characters.elementAt(i))) {
                                Service.getInstance().requestCharInfo(other.charId);
                            }
                        }
                        // targetZone is narrowed to byte before it is used as the zone to skip.
                        int zone = (byte) targetZone;
                        GameScreen screen = GameScreen.getInstance();
                        TaskContext npc;
                        // A new zone is picked only if that character is present and its typeId
                        // differs from codeTable[47]. Otherwise the current zone is kept as the
                        // target.
                        if (isNotNull(npc = GameScreen.findChar(codeTable[46]))
                                && isNotEqual(npc.typeId, codeTable[47])) {
                            // Walks to the character if it is more than codeTable[41] away on
                            // either axis.
                            if (!isAtMost(Math.abs(npc.x - TaskContext.getMyChar().x), codeTable[41])
                                    || isGreaterThan(Math.abs(npc.y - TaskContext.getMyChar().y), codeTable[41])) {
                                TaskContext.moveTo(npc.x, npc.y);
                                "".length();
                            }
                            // The zone list is requested and awaited so that zonePlayers holds
                            // current counts; the modulo below needs that array to be non-empty.
                            Service.getInstance().requestZoneList();
                            Client.waitZones();
                            // bestZone keeps this start value when no zone qualifies, and the
                            // negative check after the walk then ends the call without switching
                            // zone.
                            int bestZone = codeTable[19];
                            // Clamps the skipped zone into range: a negative value becomes the
                            // last index and a value at or past the end becomes codeTable[18].
                            if (isNegative(zone)) {
                                zone = (byte) (screen.zonePlayers.length - codeTable[1]);
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) == ((0xa7 ^ 0xbc) & ~(2 ^ 0x19))) {
                                    return;
                                }
                            } else if (isAtLeast(zone, screen.zonePlayers.length)) {
                                zone = codeTable[18];
                            }
                            int mostPlayers = codeTable[18];
                            // Starts one zone after the skipped one and wraps around. With 5 zones
                            // and zone 3, k visits 4, 0, 1 and 2, then stops at 3.
                            int k = (zone + codeTable[1]) % screen.zonePlayers.length;
                            "".length();
                            if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            // Walk all other zones once and take the fullest one still under the limit.
                            for (; !isEqual(k, zone); k = (k + codeTable[1]) % screen.zonePlayers.length) {
                                // The test is strict, so on a tie the first zone met in walk order
                                // is kept.
                                if (isLessThan(screen.zonePlayers[k], codeTable[38])
                                        && isGreaterThan(screen.zonePlayers[k], mostPlayers)) {
                                    bestZone = k;
                                    mostPlayers = screen.zonePlayers[k];
                                }
                            }
                            if (isNegative(bestZone)) {
                                return;
                            }
                            // The choice is stored in targetZone before the switch, so step 14 and
                            // later calls compare MapInfo.zoneId against it.
                            targetZone = bestZone;
                            Service.getInstance().changeZone(bestZone, codeTable[19]);
                            MapInfo.refresh();
                            ThreadUtil.sleep(100L);
                            return;
                        }
                        // The character is absent or has the excluded typeId, so the zone the
                        // character is in now becomes the target.
                        targetZone = MapInfo.zoneId;
                        return;
                    }
                    break;
                case 12:
                    {
                        // State 0 reports on map codeTable[3] or travels there.
                        if (isZero(context.flags.state)) {
                            if (isEqual(MapInfo.mapId, codeTable[3])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[3], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        // fromEquips records whether the item came from an equip slot, which means
                        // it has to be taken off before upgrading. itemId is what gets reported if
                        // no item is found.
                        int fromEquips = codeTable[18];
                        int itemId = codeTable[19];
                        ItemSlot item = null;
                        if (isEqual(context.flags.state, codeTable[1])) {
                            fromEquips = codeTable[1];
                            // Maps classId to that class's item id; classId must fall inside this
                            // array of codeTable[0] entries.
                            int[] is = new int[codeTable[0]];
                            is[codeTable[18]] = codeTable[48];
                            is[codeTable[1]] = codeTable[12];
                            is[codeTable[2]] = codeTable[13];
                            is[codeTable[3]] = codeTable[14];
                            is[codeTable[5]] = codeTable[15];
                            is[codeTable[6]] = codeTable[16];
                            is[codeTable[8]] = codeTable[17];
                            itemId = is[context.classInfo.classId];
                            // Equip slot codeTable[1] is preferred, and the bag is searched by
                            // itemId only when the slot is empty.
                            if (isNull(item = context.equips[codeTable[1]])) {
                                fromEquips = codeTable[18];
                                item = TaskContext.findItem(itemId);
                                "".length();
                                if ("   ".length() <= " ".length() << " ".length()) {
                                    return;
                                }
                            }
                        } else if (isEqual(context.flags.state, codeTable[2])) {
                            fromEquips = codeTable[1];
                            itemId = codeTable[49];
                            // State codeTable[2] uses equip slot codeTable[9] and the fixed item
                            // codeTable[49].
                            if (isNull(item = context.equips[codeTable[9]])) {
                                fromEquips = codeTable[18];
                                item = TaskContext.findItem(codeTable[49]);
                                "".length();
                                if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
                                    return;
                                }
                            }
                        } else if (isEqual(context.flags.state, codeTable[3])) {
                            fromEquips = codeTable[1];
                            int candidate;
                            // State codeTable[3] picks between two item ids by whether level
                            // equals codeTable[1], and uses equip slot codeTable[52].
                            if (isEqual(context.level, codeTable[1])) {
                                candidate = codeTable[50];
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                    return;
                                }
                            } else {
                                candidate = codeTable[51];
                            }
                            itemId = candidate;
                            if (isNull(item = context.equips[codeTable[52]])) {
                                fromEquips = codeTable[18];
                                item = TaskContext.findItem(itemId);
                            }
                        }
                        // No item was found, or the state matched none of the branches above. The
                        // step then reports itemId as its status on map codeTable[5], or travels
                        // there.
                        if (isNull(item)) {
                            if (isEqual(MapInfo.mapId, codeTable[5])) {
                                setStatus(itemId);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[5], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        // Needed stone points and money come from the table for the item's
                        // category, indexed by its current upgrade level. An item in none of the
                        // three categories keeps codeTable[18] for both.
                        int points = codeTable[18];
                        int cost = codeTable[18];
                        if (isNonZero(item.isWeapon() ? 1 : 0)) {
                            // The point value is divided by codeTable[2] and then cast to byte, so
                            // a large table value wraps.
                            points = (byte) (GameScreen.upgradePoints[item.upgrade] / codeTable[2]);
                            cost = GameScreen.weaponCosts[item.upgrade];
                            "".length();
                            if ("   ".length() == 0) {
                                return;
                            }
                        } else if (isNonZero(item.isClothing() ? 1 : 0)) {
                            points = (byte) (GameScreen.clothingPoints[item.upgrade] / codeTable[2]);
                            cost = GameScreen.clothingCosts[item.upgrade];
                            "".length();
                            if ("   ".length() == 0) {
                                return;
                            }
                        } else if (isNonZero(item.isAccessory() ? 1 : 0)) {
                            points = (byte) (GameScreen.accessoryPoints[item.upgrade] / codeTable[2]);
                            cost = GameScreen.accessoryCosts[item.upgrade];
                        }
                        // The upgrade runs only if the materials cover points << codeTable[1] and
                        // the money covers cost << codeTable[1]. Otherwise control falls through
                        // to the report at the end of this case.
                        if (isAtMost(points << codeTable[1], TaskContext.countMaterials())
                                && !isGreaterThan(cost << codeTable[1], context.money)) {
                            // Upgrading happens only on map codeTable[41]; elsewhere the call
                            // travels there first.
                            if (isNotEqual(MapInfo.mapId, codeTable[41])) {
                                finish(codeTable[41], codeTable[40], codeTable[19], codeTable[19]);
                                return;
                            }
                            // An equipped item is taken off, and the reply awaited, before it is
                            // put into the upgrade.
                            if (isNonZero(fromEquips)) {
                                Service.getInstance().unequipItem((int) item.template.type);
                                Client.waitResponse();
                                "".length();
                            }
                            // The attempt loop stops once item.upgrade differs from this starting
                            // level, or after codeTable[2] attempts.
                            int startUpgrade = item.upgrade;
                            GameScreen.openMenu(codeTable[8], codeTable[18], codeTable[18]);
                            Client.waitResponse();
                            "".length();
                            // upgradingItem stays set for the whole attempt loop and is cleared
                            // right after it.
                            GameScreen.upgradingItem = item;
                            int attempt = codeTable[18];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                return;
                            }
                            for (; isLessThan(attempt, codeTable[2])
                                    && !isNotEqual(item.upgrade, startUpgrade); attempt++) {
                                // Each attempt gets a fresh stones array of codeTable[53] slots,
                                // so count must not go past that size.
                                GameScreen.upgradeStones = new ItemSlot[codeTable[53]];
                                int count = codeTable[18];
                                int total = codeTable[18];
                                int k = codeTable[18];
                                "".length();
                                if (" ".length() << " ".length() <= ("   ".length() << (" ".length() << " ".length())
                                        & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                                    return;
                                }
                                // Collect stones from the bag until they cover the needed points.
                                for (; isLessThan(k, context.items.length)
                                        && !isAtLeast(total, points); k++) {
                                    ItemSlot stone;
                                    if (isNotNull(stone = context.items[k])
                                            && isEqual(stone.template.type, codeTable[54])
                                            && isAtMost(stone.template.id, codeTable[3])) {
                                        // A picked stone is removed from context.items so that a
                                        // later attempt in this call cannot pick the same stone
                                        // again.
                                        context.items[k] = null;
                                        GameScreen.upgradeStones[count++] = stone;
                                        // Stones are added in bag order until their points reach
                                        // the target. Two stones worth 3 each against a need of 5
                                        // give a total of 6 and stop the scan.
                                        total += GameScreen.upgradePoints[stone.template.id];
                                    }
                                }
                                // Resends the upgrade every three seconds until slot codeTable[18]
                                // of upgradeStones becomes null. Nothing in this method clears
                                // that slot.
                                do {
                                    ThreadUtil.sleep(3000L);
                                    Service.getInstance().upgradeItem(item, GameScreen.upgradeStones);
                                    Client.waitResponse();
                                    "".length();
                                } while (!isNull(GameScreen.upgradeStones[codeTable[18]]));
                            }
                            GameScreen.upgradingItem = null;
                            // The item is used by its index once the attempts end, whether or not
                            // they succeeded.
                            Service.getInstance().useItem(item.index);
                            // A higher level than at the start closes the dialog. Otherwise the
                            // case breaks without reporting.
                            if (isGreaterThan(item.upgrade, startUpgrade)) {
                                Client.closeDialog();
                                return;
                            }
                            break;
                        }
                        // Not enough materials or money: report on map codeTable[45], or travel
                        // there.
                        if (isEqual(MapInfo.mapId, codeTable[45])) {
                            setStatus(codeTable[1]);
                            setResult(codeTable[19], codeTable[1]);
                            return;
                        }
                        finish(codeTable[45], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                case 13:
                    {
                        ItemSlot weapon;
                        // Before the fight steps, a weapon in slot codeTable[1] below upgrade
                        // codeTable[2] is upgraded. Its points and cost come from the accessory
                        // tables, with no byte cast here.
                        if (isNotNull(weapon = context.equips[codeTable[1]])
                                && isLessThan(weapon.upgrade, codeTable[2])) {
                            int points = GameScreen.accessoryPoints[weapon.upgrade] / codeTable[2];
                            int cost = GameScreen.accessoryCosts[weapon.upgrade];
                            // Needs both materials and money to cover the shifted amounts, as in
                            // step 12; if either falls short, the step reports on map
                            // codeTable[5].
                            if (isAtMost(points << codeTable[1], TaskContext.countMaterials())
                                    && isAtMost(cost << codeTable[1], context.money)) {
                                if (isNotEqual(MapInfo.mapId, codeTable[41])) {
                                    finish(codeTable[41], codeTable[40], codeTable[19], codeTable[19]);
                                    return;
                                }
                                Service.getInstance().unequipItem((int) weapon.template.type);
                                Client.waitResponse();
                                "".length();
                                byte startUpgrade = (byte) weapon.upgrade;
                                GameScreen.openMenu(codeTable[8], codeTable[18], codeTable[18]);
                                Client.waitResponse();
                                "".length();
                                GameScreen.upgradingItem = weapon;
                                int attempt = codeTable[18];
                                "".length();
                                if ((0xc1 ^ 0xc4) == 0) {
                                    return;
                                }
                                // Same attempt loop as step 12, except the upgrade request also
                                // carries the flag codeTable[18] != 0.
                                for (; isLessThan(attempt, codeTable[2])
                                        && !isNotEqual(weapon.upgrade, startUpgrade); attempt++) {
                                    GameScreen.upgradeStones = new ItemSlot[codeTable[53]];
                                    int count = codeTable[18];
                                    int total = codeTable[18];
                                    int k = codeTable[18];
                                    "".length();
                                    if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                                        return;
                                    }
                                    for (; isLessThan(k, context.items.length)
                                            && !isAtLeast(total, points); k++) {
                                        ItemSlot stone;
                                        if (isNotNull(stone = context.items[k])
                                                && isEqual(stone.template.type, codeTable[54])
                                                && isAtMost(stone.template.id, codeTable[3])) {
                                            context.items[k] = null;
                                            GameScreen.upgradeStones[count++] = stone;
                                            total += GameScreen.upgradePoints[stone.template.id];
                                        }
                                    }
                                    do {
                                        ThreadUtil.sleep(3000L);
                                        Service.getInstance().upgradeItemWithOption(weapon, GameScreen.upgradeStones,
                                                codeTable[18] != 0);
                                        Client.waitResponse();
                                        "".length();
                                    } while (!isNull(GameScreen.upgradeStones[codeTable[18]]));
                                }
                                GameScreen.upgradingItem = null;
                                Service.getInstance().useItem(weapon.index);
                                // Returns after the attempts whatever the result, so the next call
                                // checks the weapon's level again.
                                return;
                            }
                            if (isEqual(MapInfo.mapId, codeTable[5])) {
                                setStatus(codeTable[1]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[5], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        // With no weapon to upgrade, state 0 reports on map codeTable[5] or
                        // travels there.
                        if (isZero(context.flags.state)) {
                            if (isEqual(MapInfo.mapId, codeTable[5])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[5], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        int fightMap;
                        // The state chooses the fight map: codeTable[55] for state codeTable[1],
                        // codeTable[18] for state codeTable[2], and codeTable[56] for any other
                        // state.
                        if (isEqual(context.flags.state, codeTable[1])) {
                            fightMap = codeTable[55];
                            "".length();
                            if (" ".length() << " ".length() == 0) {
                                return;
                            }
                        } else if (isEqual(context.flags.state, codeTable[2])) {
                            fightMap = codeTable[18];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                                return;
                            }
                        } else {
                            fightMap = codeTable[56];
                        }
                        int wantedMap = fightMap;
                        // Off the fight map, the character first travels to map id, then from
                        // there buys potions or enters through menu action.
                        if (isNotEqual(MapInfo.mapId, wantedMap)) {
                            if (isNotEqual(MapInfo.mapId, id)) {
                                super.finish(id, codeTable[40], codeTable[19], codeTable[19]);
                                return;
                            }
                            // Buys enough to bring potionStock up to codeTable[10], and only if
                            // the money covers codeTable[57] for each missing potion. With a stock
                            // of 3 it buys codeTable[10] - 3.
                            if (isLessThan(GameScreen.potionStock, codeTable[10])
                                    && isAtLeast(context.money, codeTable[57] * (codeTable[10] - GameScreen.potionStock))) {
                                GameScreen.openMenu(codeTable[3], codeTable[18], codeTable[18]);
                                Service.getInstance().buyItem(codeTable[0], codeTable[1],
                                        codeTable[10] - GameScreen.potionStock);
                                Client.completePurchase();
                                return;
                            }
                            // Enough potions, or not enough money: open and confirm the entry
                            // menu, then refresh the map.
                            GameScreen.openMenu(action, codeTable[18], codeTable[18]);
                            Service.getInstance().confirmMenu(action, codeTable[18]);
                            MapInfo.refresh();
                            return;
                        }
                        // Uses potion codeTable[42] when hp is positive and below maxHp /
                        // codeTable[2].
                        if (isLessThan(context.hp, context.maxHp / codeTable[2]) && isPositive(context.hp)) {
                            context.usePotion(codeTable[42]);
                            "".length();
                        }
                        // Uses potion codeTable[43] when mp falls below its threshold; this test
                        // also requires positive hp.
                        if (isLessThan(context.mp, context.maxMp / codeTable[2]) && isPositive(context.hp)) {
                            context.usePotion(codeTable[43]);
                            "".length();
                        }
                        TaskContext target;
                        // The first visible character is the attack target.
                        if (isPositive(GameScreen.characters.size())
                                && isNotNull(target = (TaskContext) GameScreen.characters.elementAt(codeTable[18]))) {
                            Skill skill = Combat.currentSkill;
                            // Out of the current skill's range on either axis, the character moves
                            // toward the target. An x at or past mapWidth is replaced with
                            // mapWidth - codeTable[27].
                            if (!isAtMost(MathUtil.abs(context.x - target.x), skill.rangeX)
                                    || isGreaterThan(MathUtil.abs(context.y - target.y), skill.rangeY)) {
                                int destX;
                                if (isLessThan(target.x, MapInfo.mapWidth)) {
                                    destX = target.x;
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else {
                                    destX = MapInfo.mapWidth - codeTable[27];
                                }
                                TaskContext.moveTo(destX, target.y);
                                "".length();
                            }
                            // Both target lists are cleared so the attack goes only at this one
                            // character.
                            Combat.mobTargets.removeAllElements();
                            Combat.charTargets.removeAllElements();
                            Combat.charTargets.addElement(target);
                            Service.getInstance().sendAttack(Combat.mobTargets, Combat.charTargets, codeTable[1]);
                            // The skill is used only once its cooldown has passed since
                            // lastUseTime; lastUseTime is set before the skill is used.
                            if (isNonNegative(compareLong(System.currentTimeMillis() - skill.lastUseTime, skill.cooldown))) {
                                skill.lastUseTime = System.currentTimeMillis();
                                skill.used = codeTable[1] != 0;
                                context.useSkill(GameScreen.skillSlots[skill.template.id], codeTable[18]);
                                return;
                            }
                        }
                        break;
                    }
                case 14:
                    {
                        ItemSlot book;
                        // At level codeTable[47] or above, the class's skill book is read if it is
                        // in the bag; this runs before every state check.
                        if (isAtLeast(context.level, codeTable[47])
                                && isNotNull(book = TaskContext.findItem(skillBookTable[context.classInfo.classId]))) {
                            GameScreen.showMessage("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
                            Service.getInstance().useItem(book.index);
                            ThreadUtil.sleep(1000L);
                        }
                        if (isZero(context.flags.state)) {
                            if (isEqual(MapInfo.mapId, codeTable[58])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[58], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        if (isEqual(context.flags.state, codeTable[1])) {
                            if (isEqual(MapInfo.mapId, codeTable[58])
                                    && isEqual(targetZone, MapInfo.zoneId)) {
                                int radius;
                                // A negative searchRadius gives the start value codeTable[19].
                                // Otherwise the radius is squared so it can be compared with
                                // squared distances, with no square root.
                                if (isNegative(AutoConfig.searchRadius)) {
                                    radius = codeTable[19];
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else {
                                    radius = AutoConfig.searchRadius * AutoConfig.searchRadius;
                                }
                                int nearest = radius;
                                Mob found = null;
                                int i = codeTable[18];
                                "".length();
                                if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
                                        & ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
                                    return;
                                }
                                // Pick the nearest matching mob that has not been targeted yet.
                                for (; !isAtLeast(i, GameScreen.mobs.size()); i = (i + codeTable[1])) {
                                    Mob mob;
                                    int abs = Math.abs((mob = (Mob) GameScreen.mobs.elementAt(i)).x - context.x);
                                    int abs1 = Math.abs(mob.y - context.y);
                                    int distance = abs * abs + abs1 * abs1;
                                    // A mob qualifies if it is not yet targeted, has template
                                    // codeTable[59], the party has more than codeTable[2] members
                                    // or buff codeTable[59] is active, and it is closer than the
                                    // best so far. With a radius of 10 (a limit of 100), a mob 6
                                    // and 8 away scores 100 and is rejected; one 6 and 7 away
                                    // scores 85 and becomes the new limit.
                                    if (isZero(mob.targeted ? 1 : 0)
                                            && isEqual(mob.template.id, codeTable[59])
                                            && (!isAtMost(TaskContext.getMemberCount(), codeTable[2])
                                            || isNonZero(TaskContext.hasBuff(codeTable[59]) ? 1 : 0))
                                            && (!isNonNegative(nearest) || isLessThan(distance, nearest))) {
                                        nearest = distance;
                                        found = mob;
                                    }
                                }
                                if (isNull(found)) {
                                    // No mob qualifies here, so targetZone moves on, wrapping at
                                    // codeTable[60]. The mismatch with zoneId then sends the next
                                    // call to that zone.
                                    targetZone = (targetZone + codeTable[1]) % codeTable[60];
                                    return;
                                }
                                TaskContext.moveTo(found.spawnX, found.spawnY);
                                "".length();
                                // Walks to the mob's spawn point, then focuses on it by id.
                                Service.getInstance().focusMob(found.mobId);
                                int wait = codeTable[18];
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                                    return;
                                }
                                // Checks at most codeTable[6] times, 100 ms apart, waiting
                                // for Client.isReady.
                                for (; isLessThan(wait, codeTable[6])
                                        && !isNonZero(Client.isReady() ? 1 : 0); wait = (byte) (wait + codeTable[1])) {
                                    ThreadUtil.sleep(100L);
                                }
                                // The mob is marked targeted even if Client.isReady never turned
                                // true, so the next search skips it.
                                found.targeted = codeTable[1] != 0;
                                return;
                            }
                            // Travels to the hunt map in targetZone.
                            finish(codeTable[58], targetZone, codeTable[19], codeTable[19]);
                            return;
                        }
                        if (isEqual(context.flags.state, codeTable[2])) {
                            // State codeTable[2] calls setResult before setStatus, the reverse of
                            // the other branches.
                            if (isEqual(MapInfo.mapId, codeTable[20])) {
                                setResult(codeTable[47], codeTable[1]);
                                setStatus(codeTable[61]);
                                return;
                            }
                            finish(codeTable[20], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        break;
                    }
                case 15:
                    if (isZero(context.flags.state)) {
                        if (isEqual(MapInfo.mapId, codeTable[52])) {
                            setStatus(codeTable[19]);
                            setResult(codeTable[19], codeTable[1]);
                            return;
                        }
                        finish(codeTable[52], codeTable[19], codeTable[19], codeTable[19]);
                        return;
                    }
                    // After state 0, every other state requires map id; on that map it opens menu
                    // action, closes the dialog and resets the combat targets.
                    if (isNotEqual(MapInfo.mapId, id)) {
                        super.finish(id, codeTable[40], codeTable[19], codeTable[19]);
                        return;
                    }
                    GameScreen.openMenu(action, codeTable[18], codeTable[18]);
                    Client.closeDialog();
                    Combat.resetTargets();
                    return;
                case 16:
                    {
                        ItemSlot book;
                        // Same skill-book step as in step 14, gated by level codeTable[38] and
                        // indexed into extraSkillBookTable.
                        if (isAtLeast(context.level, codeTable[38])
                                && isNotNull(book = TaskContext.findItem(extraSkillBookTable[context.classInfo.classId]))) {
                            GameScreen.showMessage("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
                            Service.getInstance().useItem(book.index);
                            ThreadUtil.sleep(1000L);
                        }
                        if (isZero(context.flags.state)) {
                            if (isEqual(MapInfo.mapId, codeTable[52])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[19], codeTable[1]);
                                return;
                            }
                            finish(codeTable[52], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        if (isEqual(context.flags.state, codeTable[1])) {
                            // State codeTable[1] reports result codeTable[44] on map
                            // codeTable[62]; state codeTable[2] reports result codeTable[64] on
                            // map codeTable[63].
                            if (isEqual(MapInfo.mapId, codeTable[62])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[44], codeTable[1]);
                                return;
                            }
                            finish(codeTable[62], codeTable[19], codeTable[19], codeTable[19]);
                            return;
                        }
                        if (isEqual(context.flags.state, codeTable[2])) {
                            if (isEqual(MapInfo.mapId, codeTable[63])) {
                                setStatus(codeTable[19]);
                                setResult(codeTable[64], codeTable[1]);
                                return;
                            }
                            // This travel call has no return of its own and reaches the break
                            // below.
                            finish(codeTable[63], codeTable[19], codeTable[19], codeTable[19]);
                        }
                        break;
                    }
                // Codes from codeTable[9] upward that no case handles do nothing.
                default:
                    break;
            }
        }
    }
}
