package m;

/**
 * Quest steps for codes from the threshold in constantTable[9] upward. Lower codes are passed to
 * the base class.
 */
public class AutoMissionTask2 extends AutoTask {

    private int code;
    private static int[] classMapIds;
    private static int[] classMenuIds;
    private static int[] classMenuOptions;
    private static int[] classItemIds;
    private static int[] classBonusItemIds;
    private static int[] skillBookIds;
    private static int[] secondSkillBookIds;
    private static int[] constantTable;

    /**
     * Each call performs one action for the current code and stage and then returns. Progress
     * depends on later calls seeing the changed map, stage or bag.
     */
    public void accepts(TaskContext context, int mapId, byte option) {
        if (isLessThan(context.code, constantTable[9])) {
            super.handleStep(context, (byte) mapId, option);
            "".length();
            if (((0x92 ^ 0x9b) << 3 & ~((0x9c ^ 0x95) << 3))
                    > ((0xe ^ 0x1d) << 1 & ~((0x87 ^ 0x94) << 1))) {
                return;
            }
        } else {
            switch (context.code) {
                case 9: {
                    // A character with a class already reports at map constantTable[39] instead of
                    // running the class setup.
                    if (isNonZero(context.classInfo.id)) {
                        if (intEquals(MapState.mapId, constantTable[39])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // A zero code means no class has been chosen. The bot stops here, before the
                    // class arrays are indexed with it.
                    if (isZero(code)) {
                        GameScreen.showMessage("Hãy vào lớp!");
                        Bot.stop();
                        return;
                    }
                    // code indexes all five class arrays in step, so it must be in range for each
                    // of them.
                    int classMapId = classMapIds[code];
                    if (intNotEquals(MapState.mapId, classMapId)) {
                        goToMap(classMapId, constantTable[40], constantTable[19],
                                constantTable[19]);
                        return;
                    }
                    GameScreen.openMenu(constantTable[6], constantTable[1],
                            constantTable[18]);
                    int i = constantTable[18];
                    "".length();
                    if (" ".length() < " ".length()) {
                        return;
                    }
                    // Bag items whose type equals constantTable[41] or constantTable[7] are used;
                    // empty slots are skipped.
                    for (; !isAtLeast(i, context.bagItems.length); i++) {
                        ItemSlot item;
                        if (isNotNull(item = context.bagItems[i])
                                && (!intNotEquals(item.template.type, constantTable[41])
                                || intEquals(item.template.type, constantTable[7]))) {
                            Service.getInstance().useItem(item.index);
                        }
                    }
                    Delay.sleep(1000L);
                    ItemSlot weapon;
                    // The item in equipment slot constantTable[1] is taken off, and the response
                    // is awaited before the class menu opens.
                    if (isNotNull(weapon = context.equippedItems[constantTable[1]])) {
                        Service.getInstance().unequipSlot((short) weapon.template.type);
                        Controller.waitResponse();
                        "".length();
                    }
                    GameScreen.openMenu(classMenuIds[code], constantTable[1],
                            classMenuOptions[code]);
                    // Blocks here, checking once a second, until the class item appears in the
                    // bag. There is no limit on the wait.
                    do {
                        Delay.sleep(1000L);
                    } while (!isNotNull(TaskContext.findItem(classItemIds[code])));
                    ItemSlot bonusItem;
                    // The bonus item is used before the class item; both are looked up again in
                    // the bag.
                    if (isNotNull(bonusItem = TaskContext.findItem(classBonusItemIds[code]))) {
                        Service.getInstance().useItem(bonusItem.index);
                    }
                    ItemSlot classItem;
                    if (isNotNull(classItem = TaskContext.findItem(classItemIds[code]))) {
                        Service.getInstance().useItem(classItem.index);
                    }
                    Delay.sleep(1000L);
                    GameScreen.openMenu(constantTable[5], constantTable[18],
                            constantTable[18]);
                    int j = constantTable[18];
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                    // Bag items are transferred if their type is below constantTable[10], equals
                    // constantTable[42] or constantTable[43], or their id is constantTable[44].
                    for (; !isAtLeast(j, context.bagItems.length); j++) {
                        ItemSlot item;
                        if (isNotNull(item = context.bagItems[j])
                                && (!isAtLeast(item.template.type, constantTable[10])
                                || !intNotEquals(item.template.type, constantTable[42])
                                || !intNotEquals(item.template.type, constantTable[43])
                                || intEquals(item.template.id, constantTable[44]))) {
                            Service.getInstance().transferItem(item.index, item.index);
                        }
                    }
                    // The inventory is refreshed and the update awaited so the next call sees the
                    // bag after the transfers.
                    Service.getInstance().refreshInventory();
                    Controller.awaitUpdate();
                    "".length();
                    return;
                }
                case 10:
                    // Each stage follows one pattern: on the stage's map, queue and send the
                    // request; otherwise travel there and return.
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[39])) {
                            enqueue(constantTable[19]);
                            send(constantTable[6], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[1])) {
                        if (intEquals(MapState.mapId, constantTable[5])) {
                            enqueue(constantTable[19]);
                            send(constantTable[8], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[2])) {
                        if (intEquals(MapState.mapId, constantTable[45])) {
                            enqueue(constantTable[19]);
                            send(constantTable[0], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[45], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                case 11:
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[39])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[39], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[1])) {
                        int i = constantTable[18];
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                        // Info is requested for every visible character before one specific
                        // character is looked up.
                        for (; !isAtLeast(i, GameScreen.chars.size()); i++) {
                            TaskContext other;
                            if (isNotNull(other = (TaskContext) GameScreen.chars.elementAt(i))) {
                                Service.getInstance().requestCharInfo(other.charId);
                            }
                        }
                        // The current zone is remembered before zone data is requested.
                        int startZone = (byte) zoneId;
                        GameScreen screen = GameScreen.getInstance();
                        TaskContext character;
                        if (isNotNull(character = GameScreen.findCharacter(constantTable[46]))
                                && intNotEquals(character.state, constantTable[47])) {
                            // The player moves to the character only when either axis is farther
                            // than constantTable[41].
                            if (!isAtMost(Math.abs(character.x - TaskContext.getPlayer().x),
                                    constantTable[41])
                                    || isGreaterThan(Math.abs(character.y - TaskContext.getPlayer().y),
                                    constantTable[41])) {
                                TaskContext.moveTo(character.x, character.y);
                                "".length();
                            }
                            Service.getInstance().requestZoneList();
                            Controller.waitZoneList();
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
                            zoneId = bestZone;
                            Service.getInstance().requestChangeZone(bestZone, constantTable[19]);
                            MapState.refresh();
                            Delay.sleep(100L);
                            return;
                        }
                        // When the character is absent, the stored zone follows the current zone.
                        zoneId = MapState.zoneId;
                        return;
                    }
                    break;
                case 12: {
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[3])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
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
                    ItemSlot item = null;
                    if (intEquals(context.stage.id, constantTable[1])) {
                        equipped = constantTable[1];
                        // Only the indices listed here are filled. context.classInfo.id must be
                        // one of them and must be below the array length constantTable[0].
                        int[] templateIds = new int[constantTable[0]];
                        templateIds[constantTable[18]] = constantTable[48];
                        templateIds[constantTable[1]] = constantTable[12];
                        templateIds[constantTable[2]] = constantTable[13];
                        templateIds[constantTable[3]] = constantTable[14];
                        templateIds[constantTable[5]] = constantTable[15];
                        templateIds[constantTable[6]] = constantTable[16];
                        templateIds[constantTable[8]] = constantTable[17];
                        templateId = templateIds[context.classInfo.id];
                        if (isNull(item = context.equippedItems[constantTable[1]])) {
                            equipped = constantTable[18];
                            item = TaskContext.findItem(templateId);
                            "".length();
                            if ("   ".length() <= " ".length() << " ".length()) {
                                return;
                            }
                        }
                    } else if (intEquals(context.stage.id, constantTable[2])) {
                        equipped = constantTable[1];
                        templateId = constantTable[49];
                        if (isNull(item = context.equippedItems[constantTable[9]])) {
                            equipped = constantTable[18];
                            item = TaskContext.findItem(constantTable[49]);
                            "".length();
                            if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
                                return;
                            }
                        }
                    } else if (intEquals(context.stage.id, constantTable[3])) {
                        equipped = constantTable[1];
                        int levelTemplateId;
                        if (intEquals(context.level, constantTable[1])) {
                            levelTemplateId = constantTable[50];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                return;
                            }
                        } else {
                            levelTemplateId = constantTable[51];
                        }
                        templateId = levelTemplateId;
                        if (isNull(item = context.equippedItems[constantTable[52]])) {
                            equipped = constantTable[18];
                            item = TaskContext.findItem(templateId);
                        }
                    }
                    // When no item is found, the step goes to map constantTable[5] and queues the
                    // wanted template id there.
                    if (isNull(item)) {
                        if (intEquals(MapState.mapId, constantTable[5])) {
                            enqueue(templateId);
                            send(constantTable[19], constantTable[1]);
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
                    if (isNonZero(item.isClothing() ? 1 : 0)) {
                        // The byte cast keeps the halved table value within -128..127.
                        pointCost = (byte) (GameScreen.upgradePoints[item.upgrade]
                                / constantTable[2]);
                        feeCost = GameScreen.upgradeFees[item.upgrade];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isJewelry() ? 1 : 0)) {
                        pointCost = (byte) (GameScreen.jewelryUpgradePoints[item.upgrade]
                                / constantTable[2]);
                        feeCost = GameScreen.jewelryUpgradeFees[item.upgrade];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isWeapon() ? 1 : 0)) {
                        pointCost = (byte) (GameScreen.weaponUpgradePoints[item.upgrade]
                                / constantTable[2]);
                        feeCost = GameScreen.weaponUpgradeFees[item.upgrade];
                    }
                    // Both costs are scaled by the same shift before being checked against the
                    // balance and the money. Items that are not clothing, jewelry or weapon keep
                    // zero costs and always pass.
                    if (isAtMost(pointCost << constantTable[1], TaskContext.getBalance())
                            && !isGreaterThan(feeCost << constantTable[1], context.money)) {
                        if (intNotEquals(MapState.mapId, constantTable[41])) {
                            goToMap(constantTable[41], constantTable[40],
                                    constantTable[19], constantTable[19]);
                            return;
                        }
                        if (isNonZero(equipped)) {
                            Service.getInstance().unequip((int) item.template.type);
                            Controller.waitResponse();
                            "".length();
                        }
                        int oldUpgrade = item.upgrade;
                        GameScreen.openMenu(constantTable[8], constantTable[18],
                                constantTable[18]);
                        Controller.waitResponse();
                        "".length();
                        // upgradingItem is set only while the upgrade loop runs and is cleared
                        // right after it.
                        GameScreen.upgradingItem = item;
                        int attempt = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                            return;
                        }
                        // At most constantTable[2] attempts are made, and the loop ends early as
                        // soon as item.upgrade differs from its value before upgrading.
                        for (; isLessThan(attempt, constantTable[2])
                                && !intNotEquals(item.upgrade, oldUpgrade); attempt++) {
                            GameScreen.upgradeMaterials = new ItemSlot[constantTable[53]];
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
                            for (; isLessThan(j, context.bagItems.length)
                                    && !isAtLeast(points, pointCost); j++) {
                                ItemSlot material;
                                if (isNotNull(material = context.bagItems[j])
                                        && intEquals(material.template.type, constantTable[54])
                                        && isAtMost(material.template.id, constantTable[3])) {
                                    context.bagItems[j] = null;
                                    GameScreen.upgradeMaterials[materialCount++] = material;
                                    points += GameScreen.upgradePoints[material.template.id];
                                }
                            }
                            // The upgrade is resent every three seconds until slot zero of
                            // upgradeMaterials reads null. If no material was collected, that slot
                            // is already null, so the request goes out only once.
                            do {
                                Delay.sleep(3000L);
                                Service.getInstance().upgradeItem(item,
                                        GameScreen.upgradeMaterials);
                                Controller.waitResponse();
                                "".length();
                            } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                        }
                        // The item is used again once upgrading ends. The quest completes only if
                        // the level rose; an unchanged or lower level falls through to the break.
                        GameScreen.upgradingItem = null;
                        Service.getInstance().useItem(item.index);
                        if (isGreaterThan(item.upgrade, oldUpgrade)) {
                            Controller.complete();
                            return;
                        }
                        break;
                    }
                    // This is reached when the costs cannot be met. The step heads to map
                    // constantTable[45] instead of upgrading.
                    if (intEquals(MapState.mapId, constantTable[45])) {
                        enqueue(constantTable[1]);
                        send(constantTable[19], constantTable[1]);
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
                    ItemSlot weapon;
                    if (isNotNull(weapon = context.equippedItems[constantTable[1]])
                            && isLessThan(weapon.upgrade, constantTable[2])) {
                        // Unlike the matching step for other item kinds, this cost is not narrowed
                        // to a byte.
                        int pointCost = GameScreen.weaponUpgradePoints[weapon.upgrade]
                                / constantTable[2];
                        int feeCost = GameScreen.weaponUpgradeFees[weapon.upgrade];
                        if (isAtMost(pointCost << constantTable[1], TaskContext.getBalance())
                                && isAtMost(feeCost << constantTable[1], context.money)) {
                            if (intNotEquals(MapState.mapId, constantTable[41])) {
                                goToMap(constantTable[41], constantTable[40],
                                        constantTable[19], constantTable[19]);
                                return;
                            }
                            Service.getInstance().unequip((int) weapon.template.type);
                            Controller.waitResponse();
                            "".length();
                            byte oldUpgrade = (byte) weapon.upgrade;
                            GameScreen.openMenu(constantTable[8], constantTable[18],
                                    constantTable[18]);
                            Controller.waitResponse();
                            "".length();
                            GameScreen.upgradingItem = weapon;
                            int attempt = constantTable[18];
                            "".length();
                            if ((0xc1 ^ 0xc4) == 0) {
                                return;
                            }
                            for (; isLessThan(attempt, constantTable[2])
                                    && !intNotEquals(weapon.upgrade, oldUpgrade); attempt++) {
                                GameScreen.upgradeMaterials = new ItemSlot[constantTable[53]];
                                int materialCount = constantTable[18];
                                int points = constantTable[18];
                                int j = constantTable[18];
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                                    return;
                                }
                                for (; isLessThan(j, context.bagItems.length)
                                        && !isAtLeast(points, pointCost); j++) {
                                    ItemSlot material;
                                    if (isNotNull(material = context.bagItems[j])
                                            && intEquals(material.template.type, constantTable[54])
                                            && isAtMost(material.template.id, constantTable[3])) {
                                        context.bagItems[j] = null;
                                        GameScreen.upgradeMaterials[materialCount++] = material;
                                        points += GameScreen.upgradePoints[material.template.id];
                                    }
                                }
                                do {
                                    Delay.sleep(3000L);
                                    // The extra flag is constantTable[18] != 0.
                                    Service.getInstance().upgradeItemWithOption(weapon,
                                            GameScreen.upgradeMaterials,
                                            constantTable[18] != 0);
                                    Controller.waitResponse();
                                    "".length();
                                } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                            }
                            GameScreen.upgradingItem = null;
                            Service.getInstance().useItem(weapon.index);
                            return;
                        }
                        if (intEquals(MapState.mapId, constantTable[5])) {
                            enqueue(constantTable[1]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[5])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[5], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // Each stage has its own home map; stages other than the first two use
                    // constantTable[56].
                    int stageMapId;
                    if (intEquals(context.stage.id, constantTable[1])) {
                        stageMapId = constantTable[55];
                        "".length();
                        if (" ".length() << " ".length() == 0) {
                            return;
                        }
                    } else if (intEquals(context.stage.id, constantTable[2])) {
                        stageMapId = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                            return;
                        }
                    } else {
                        stageMapId = constantTable[56];
                    }
                    int homeMapId = stageMapId;
                    // Away from the stage map, the player first travels to mapId. There, potions
                    // are topped up to constantTable[10] if money covers constantTable[57] for
                    // each missing one; otherwise menu option is confirmed. For example, with a
                    // target of 10 and 7 held, 3 are bought.
                    if (intNotEquals(MapState.mapId, homeMapId)) {
                        if (intNotEquals(MapState.mapId, mapId)) {
                            super.goToMap(mapId, constantTable[40], constantTable[19],
                                    constantTable[19]);
                            return;
                        }
                        if (isLessThan(GameScreen.potionCount, constantTable[10])
                                && isAtLeast(context.money, constantTable[57]
                                * (constantTable[10] - GameScreen.potionCount))) {
                            GameScreen.openMenu(constantTable[3], constantTable[18],
                                    constantTable[18]);
                            Service.getInstance().buyItem(constantTable[0], constantTable[1],
                                    constantTable[10] - GameScreen.potionCount);
                            Controller.endAction();
                            return;
                        }
                        GameScreen.openMenu(option, constantTable[18], constantTable[18]);
                        Service.getInstance().confirmMenu(option, constantTable[18]);
                        MapState.refresh();
                        return;
                    }
                    // Potions are used only while the character is alive and below the fraction of
                    // maximum given by constantTable[2].
                    if (isLessThan(context.hp, context.maxHp / constantTable[2])
                            && isPositive(context.hp)) {
                        context.usePotion(constantTable[42]);
                        "".length();
                    }
                    if (isLessThan(context.mp, context.maxMp / constantTable[2])
                            && isPositive(context.hp)) {
                        context.usePotion(constantTable[43]);
                        "".length();
                    }
                    TaskContext target;
                    // Only the first visible character is attacked.
                    if (isPositive(GameScreen.chars.size())
                            && isNotNull(target = (TaskContext) GameScreen.chars.elementAt(constantTable[18]))) {
                        Skill skill = Combat.currentSkill;
                        if (!isAtMost(MathUtil.abs(context.x - target.x), skill.rangeX)
                                || isGreaterThan(MathUtil.abs(context.y - target.y), skill.rangeY)) {
                            int moveX;
                            // A target at or past the map width is approached at MapState.width
                            // minus constantTable[27].
                            if (isLessThan(target.x, MapState.width)) {
                                moveX = target.x;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                moveX = MapState.width - constantTable[27];
                            }
                            TaskContext.moveTo(moveX, target.y);
                            "".length();
                        }
                        // Both target lists are cleared so the attack carries only this one
                        // character.
                        Combat.mobTargets.removeAllElements();
                        Combat.charTargets.removeAllElements();
                        Combat.charTargets.addElement(target);
                        Service.getInstance().sendAttack(Combat.mobTargets,
                                Combat.charTargets, constantTable[1]);
                        // The skill fires only when its cooldown has elapsed. lastUseTime is
                        // stamped before use, so the next check measures from now.
                        if (isNonNegative(compareLongs(System.currentTimeMillis() - skill.lastUseTime,
                                skill.cooldown))) {
                            skill.lastUseTime = System.currentTimeMillis();
                            skill.inUse = constantTable[1] != 0;
                            context.useSkill(GameScreen.skills[skill.template.id],
                                    constantTable[18]);
                            return;
                        }
                    }
                    break;
                }
                case 14: {
                    ItemSlot book;
                    // The skill book is learned before the stage logic whenever the level is at
                    // least constantTable[47]. skillBookIds is indexed by class id.
                    if (isAtLeast(context.level, constantTable[47])
                            && isNotNull(book = TaskContext.findItem(skillBookIds[context.classInfo.id]))) {
                        GameScreen.showMessage("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        Delay.sleep(1000L);
                    }
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[58])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[58], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[1])) {
                        if (intEquals(MapState.mapId, constantTable[58])
                                && intEquals(zoneId, MapState.zoneId)) {
                            int maxDistance;
                            if (isNegative(Bot.searchRadius)) {
                                maxDistance = constantTable[19];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                // The radius is squared to match the squared distances below, so
                                // no square root is needed.
                                maxDistance = Bot.searchRadius * Bot.searchRadius;
                            }
                            int bestDistance = maxDistance;
                            Item nearest = null;
                            int i = constantTable[18];
                            "".length();
                            if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
                                    & ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
                                return;
                            }
                            // Nearest matching item that has not been picked yet
                            for (; !isAtLeast(i, GameScreen.groundItems.size()); i = (byte) (i
                                    + constantTable[1])) {
                                Item candidate;
                                int dx = Math.abs((candidate = (Item) GameScreen.groundItems.elementAt(i)).x
                                        - context.x);
                                int dy = Math.abs(candidate.y - context.y);
                                int distance = dx * dx + dy * dy;
                                // An item is a candidate only if it has not been picked, has
                                // template id constantTable[59], and either more than
                                // constantTable[2] bag slots are free or one such item is already
                                // held.
                                if (isZero(candidate.picked ? 1 : 0)
                                        && intEquals(candidate.template.id, constantTable[59])
                                        && (!isAtMost(TaskContext.getFreeSlots(), constantTable[2])
                                        || isNonZero(TaskContext.hasItem(constantTable[59]) ? 1 : 0))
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
                            TaskContext.moveTo(nearest.dropX, nearest.dropY);
                            "".length();
                            Service.getInstance().pickItem(nearest.id);
                            int tries = constantTable[18];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                                return;
                            }
                            // This loop polls Controller.isReady up to constantTable[6] times
                            // without sleeping. The item is then marked picked whatever the
                            // outcome, so it is not chosen again.
                            for (; isLessThan(tries, constantTable[6])
                                    && !isNonZero(Controller.isReady() ? 1 : 0); tries = (byte) (tries
                                    + constantTable[1])) {
                            }
                            nearest.picked = constantTable[1] != 0;
                            return;
                        }
                        goToMap(constantTable[58], zoneId, constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[2])) {
                        if (intEquals(MapState.mapId, constantTable[20])) {
                            // Here send comes before enqueue, the reverse of the other stages.
                            send(constantTable[47], constantTable[1]);
                            enqueue(constantTable[61]);
                            return;
                        }
                        goToMap(constantTable[20], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                }
                case 15:
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[52])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[52], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    // After stage zero, the step opens menu option on mapId, completes the quest
                    // and resets combat.
                    if (intNotEquals(MapState.mapId, mapId)) {
                        super.goToMap(mapId, constantTable[40], constantTable[19],
                                constantTable[19]);
                        return;
                    }
                    GameScreen.openMenu(option, constantTable[18], constantTable[18]);
                    Controller.complete();
                    Combat.reset();
                    return;
                case 16: {
                    ItemSlot book;
                    // This is the same as the first skill book step, using the level threshold
                    // constantTable[38] and secondSkillBookIds.
                    if (isAtLeast(context.level, constantTable[38])
                            && isNotNull(book = TaskContext.findItem(secondSkillBookIds[context.classInfo.id]))) {
                        GameScreen.showMessage("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        Delay.sleep(1000L);
                    }
                    if (isZero(context.stage.id)) {
                        if (intEquals(MapState.mapId, constantTable[52])) {
                            enqueue(constantTable[19]);
                            send(constantTable[19], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[52], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[1])) {
                        if (intEquals(MapState.mapId, constantTable[62])) {
                            enqueue(constantTable[19]);
                            send(constantTable[44], constantTable[1]);
                            return;
                        }
                        goToMap(constantTable[62], constantTable[19],
                                constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(context.stage.id, constantTable[2])) {
                        if (intEquals(MapState.mapId, constantTable[63])) {
                            enqueue(constantTable[19]);
                            send(constantTable[64], constantTable[1]);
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
}
