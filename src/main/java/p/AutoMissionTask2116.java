/*
 * Runs one step of an automated quest chain on each call to count, choosing the work from the task
 * id and the task's current step. Task ids below ic[9] go to the superclass. Ids 9 to 16 each do
 * one of these: walk to a map and talk to an NPC, upgrade a piece of equipment with crystals,
 * switch zones, hunt, or learn a skill book. Most branches do one move or one talk and then
 * return, so the caller must keep calling until the step advances. State kept between calls is the
 * inherited zoneIndex, the code field, and static GameScreen fields such as upgradeItem and
 * upgradeStones.
 */
package p;

public class AutoMissionTask2116 extends AutoTask {

	/**
	 * Index into schoolMaps, schoolNpcs, schoolMenuOptions, joinRewardItems and joinExtraItems for
	 * task 9. Zero means no school was chosen, and task 9 then stops the automation.
	 */
	private int code;
	private static int[] schoolMaps;
	private static int[] schoolNpcs;
	private static int[] schoolMenuOptions;
	private static int[] joinRewardItems;
	private static int[] joinExtraItems;
	private static int[] firstSkillBooks;
	private static int[] secondSkillBooks;
	/**
	 * Constant table behind every map id, NPC id, equipment slot, threshold and array index
	 * compared in count.
	 */
	private static int[] ic;

	/**
	 * context supplies the task id and step, bag, body, school, stats and coins. targetMap and
	 * npcId are used only by tasks 13 and 15: targetMap is the map to reach, and npcId is the NPC
	 * whose menu leads on from there.
	 */
	public void count(TaskContext context, int targetMap, byte npcId) {
		// targetMap is narrowed to a byte for the superclass, so a map id above 127 wraps to a
		// negative value.
		if (isLess(context.taskId, ic[9])) {
			super.count(context, (byte) targetMap, npcId);
			"".length();
			if (((0x92 ^ 0x9b) << "   ".length() & ~((0x9c ^ 0x95) << "   ".length()))
					> ((0xe ^ 0x1d) << " ".length() & ~((0x87 ^ 0x94) << " ".length()))) {
				return;
			}
		} else {
			switch (context.taskId) {
				case 9:
				{
					// A character already in a school only needs to report: it goes to map ic[39]
					// and talks there.
					if (isNonZero(context.school.id)) {
						if (isEqual(GameMap.mapId, ic[39])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[39], ic[19], ic[19], ic[19]);
						return;
					}
					// Without a school code no school map can be looked up, so the automation
					// shows a message and AutoSettings.stop halts the run.
					if (isZero(code)) {
						GameScreen.showMessage("H\u00e3y v\u00e0o l\u1edbp!");
						AutoSettings.stop();
						return;
					}
					int schoolMap = schoolMaps[code];
					if (isNotEqual(GameMap.mapId, schoolMap)) {
						moveToMap(schoolMap, ic[40], ic[19], ic[19]);
						return;
					}
					// After opening NPC ic[6]'s menu, this uses every bag item whose type is
					// ic[41] or ic[7]. The negated isNotEqual is an equality test.
					GameScreen.selectNpcMenu(ic[6], ic[1], ic[18]);
					int i = ic[18];
					"".length();
					if (" ".length() < " ".length()) {
						return;
					}
					for (; !isGreaterOrEqual(i, context.bag.length); i++) {
						Item bagItem;
						if (isNotNull(bagItem = context.bag[i])
								&& (!isNotEqual(bagItem.template.type, ic[41])
								|| isEqual(bagItem.template.type, ic[7]))) {
							Service.getInstance().useItem(bagItem.index);
						}
					}
					// The pause lets the item uses land before the weapon in body slot ic[1] is
					// taken off. awaitResponse blocks until the server answers.
					Utils.sleep(1000L);
					Item weapon;
					if (isNotNull(weapon = context.body[ic[1]])) {
						Service.getInstance().unequipSlot((short) weapon.template.type);
						Network.awaitResponse();
						"".length();
					}
					// Picks the menu option belonging to this school's NPC, with both looked up by
					// code.
					GameScreen.selectNpcMenu(schoolNpcs[code], ic[1], schoolMenuOptions[code]);
					// Wait a second for the school's reward item, and end this call if it is not
					// in the bag yet.
					Utils.sleep(1000L);
					if (!isNotNull(TaskContext.findItem(joinRewardItems[code]))) {
						return;
					}
					Item extraItem;
					// Both items are found by template id: the extra item is used first, then the
					// reward item.
					if (isNotNull(extraItem = TaskContext.findItem(joinExtraItems[code]))) {
						Service.getInstance().useItem(extraItem.index);
					}
					Item rewardItem;
					if (isNotNull(rewardItem = TaskContext.findItem(joinRewardItems[code]))) {
						Service.getInstance().useItem(rewardItem.index);
					}
					Utils.sleep(1000L);
					// Opens NPC ic[5]'s shop and sells bag items whose type is below ic[10],
					// equals ic[42] or ic[43], or whose template id is ic[44]. sellItem receives
					// the slot index for both of its arguments.
					GameScreen.selectNpcMenu(ic[5], ic[18], ic[18]);
					int j = ic[18];
					"".length();
					if (-" ".length() > 0) {
						return;
					}
					for (; !isGreaterOrEqual(j, context.bag.length); j++) {
						Item saleItem;
						if (isNotNull(saleItem = context.bag[j])
								&& (!isGreaterOrEqual(saleItem.template.type, ic[10])
								|| !isNotEqual(saleItem.template.type, ic[42])
								|| !isNotEqual(saleItem.template.type, ic[43])
								|| isEqual(saleItem.template.id, ic[44]))) {
							Service.getInstance().sellItem(saleItem.index, saleItem.index);
						}
					}
					// finishSelling closes the batch, and awaitTrade blocks until the sale
					// completes, before the method returns.
					Service.getInstance().finishSelling();
					Network.awaitTrade();
					"".length();
					return;
				}
				// Each step has its own map and NPC: step 0 uses map ic[39] with NPC ic[6], step 1
				// map ic[5] with NPC ic[8], and step 2 map ic[45] with NPC ic[0]. From another map
				// a step takes two calls: one to travel and one to talk.
				case 10:
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[39])) {
							setTargetId(ic[19]);
							talkNpc(ic[6], ic[1]);
							return;
						}
						moveToMap(ic[39], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[1])) {
						if (isEqual(GameMap.mapId, ic[5])) {
							setTargetId(ic[19]);
							talkNpc(ic[8], ic[1]);
							return;
						}
						moveToMap(ic[5], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[2])) {
						if (isEqual(GameMap.mapId, ic[45])) {
							setTargetId(ic[19]);
							talkNpc(ic[0], ic[1]);
							return;
						}
						moveToMap(ic[45], ic[19], ic[19], ic[19]);
						return;
					}
					break;
				case 11:
				{
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[39])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[39], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[1])) {
						// Step 1 asks the server for info on every visible character, then looks
						// for the character with id ic[46].
						int i = ic[18];
						"".length();
						if (" ".length() <= 0) {
							return;
						}
						for (; !isGreaterOrEqual(i, GameScreen.chars.size()); i++) {
							TaskContext other;
							if (isNotNull(other = (TaskContext) GameScreen.chars.elementAt(i))) {
								Service.getInstance().requestPlayerInfo(other.charId);
							}
						}
						// zoneIndex is cast to byte, so a stored zone above 127 becomes negative
						// and is then treated as "last zone".
						int zone = (byte) zoneIndex;
						GameScreen screen = GameScreen.getInstance();
						TaskContext npc;
						// If that character is present and its status is not ic[47], the bot walks
						// within ic[41] of it on both axes and then chooses a zone. Otherwise it
						// records the current zone in zoneIndex and returns.
						if (isNotNull(npc = GameScreen.findCharacter(ic[46]))
								&& isNotEqual(npc.status, ic[47])) {
							if (!isLessOrEqual(Math.abs(npc.x - TaskContext.myChar().x), ic[41])
									|| isGreater(Math.abs(npc.y - TaskContext.myChar().y), ic[41])) {
								TaskContext.moveTo(npc.x, npc.y);
								"".length();
							}
							Service.getInstance().requestZoneList();
							Network.awaitZoneList();
							int bestZone = ic[19];
							// The zone is normalised before scanning: a negative value becomes the
							// last zone, and a value past the end becomes ic[18].
							if (isNegative(zone)) {
								zone = (byte) (screen.zonePlayers.length - ic[1]);
								"".length();
								if (" ".length() << (" ".length() << " ".length()) == ((0xa7 ^ 0xbc) & ~(2 ^ 0x19))) {
									return;
								}
							} else if (isGreaterOrEqual(zone, screen.zonePlayers.length)) {
								zone = ic[18];
							}
							int mostPlayers = ic[18];
							// The scan starts one past zone, wraps modulo the zone count and stops
							// when it reaches zone again, so the current zone is never a
							// candidate. Example: with 5 zones and zone 3, it checks 4, 0, 1, 2.
							int z = (zone + ic[1]) % screen.zonePlayers.length;
							"".length();
							if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
								return;
							}
							// Pick the busiest zone that is still below the player limit.
							for (; !isEqual(z, zone); z = (z + ic[1]) % screen.zonePlayers.length) {
								if (isLess(screen.zonePlayers[z], ic[38])
										&& isGreater(screen.zonePlayers[z], mostPlayers)) {
									bestZone = z;
									mostPlayers = screen.zonePlayers[z];
								}
							}
							// A negative bestZone means no zone was chosen, so the zone is left
							// unchanged.
							if (isNegative(bestZone)) {
								return;
							}
							// Storing the new zone makes the next call scan from it. awaitMapLoad
							// blocks until the new zone is loaded.
							zoneIndex = bestZone;
							Service.getInstance().changeZone(bestZone, ic[19]);
							GameMap.awaitMapLoad();
							Utils.sleep(100L);
							return;
						}
						zoneIndex = GameMap.zoneId;
						return;
					}
					break;
				}
				case 12:
				{
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[3])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[3], ic[19], ic[19], ic[19]);
						return;
					}
					// Steps 1 to 3 each pick one item: step 1 the weapon in body slot ic[1], step
					// 2 body slot ic[9] with item ic[49], and step 3 body slot ic[52] with an item
					// chosen by gender. equipped records whether the item was worn, which means it
					// has to be taken off before upgrading.
					int equipped = ic[18];
					int itemId = ic[19];
					Item item = null;
					if (isEqual(context.task.step, ic[1])) {
						equipped = ic[1];
						// The weapon id is looked up by school.id. Any array slot not assigned
						// here stays 0.
						int[] weaponIds = new int[ic[0]];
						weaponIds[ic[18]] = ic[48];
						weaponIds[ic[1]] = ic[12];
						weaponIds[ic[2]] = ic[13];
						weaponIds[ic[3]] = ic[14];
						weaponIds[ic[5]] = ic[15];
						weaponIds[ic[6]] = ic[16];
						weaponIds[ic[8]] = ic[17];
						itemId = weaponIds[context.school.id];
						// If nothing is worn in the slot, the item is looked for in the bag
						// instead.
						if (isNull(item = context.body[ic[1]])) {
							equipped = ic[18];
							item = TaskContext.findItem(itemId);
							"".length();
							if ("   ".length() <= " ".length() << " ".length()) {
								return;
							}
						}
					} else if (isEqual(context.task.step, ic[2])) {
						equipped = ic[1];
						itemId = ic[49];
						if (isNull(item = context.body[ic[9]])) {
							equipped = ic[18];
							item = TaskContext.findItem(ic[49]);
							"".length();
							if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
								return;
							}
						}
					} else if (isEqual(context.task.step, ic[3])) {
						equipped = ic[1];
						int genderItemId;
						if (isEqual(context.gender, ic[1])) {
							genderItemId = ic[50];
							"".length();
							if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
								return;
							}
						} else {
							genderItemId = ic[51];
						}
						itemId = genderItemId;
						if (isNull(item = context.body[ic[52]])) {
							equipped = ic[18];
							item = TaskContext.findItem(itemId);
						}
					}
					// If the item is neither worn nor in the bag, the bot goes to map ic[5] and
					// talks with itemId as the target, to obtain it.
					if (isNull(item)) {
						if (isEqual(GameMap.mapId, ic[5])) {
							setTargetId(itemId);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[5], ic[19], ic[19], ic[19]);
						return;
					}
					// The cost depends on the item kind and its current upgrade level: stonePoints
					// is the points-table entry divided by ic[2] and cast to byte, and coinCost
					// comes from the matching coin table. Both are shifted left by ic[1] before
					// being checked against the crystals and coins held.
					int stonePoints = ic[18];
					int coinCost = ic[18];
					if (isNonZero(item.isClothing() ? 1 : 0)) {
						stonePoints = (byte) (GameScreen.upgradePoints[item.upgrade] / ic[2]);
						coinCost = GameScreen.clothingCoins[item.upgrade];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else if (isNonZero(item.isAccessory() ? 1 : 0)) {
						stonePoints = (byte) (GameScreen.accessoryPoints[item.upgrade] / ic[2]);
						coinCost = GameScreen.accessoryCoins[item.upgrade];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else if (isNonZero(item.isWeapon() ? 1 : 0)) {
						stonePoints = (byte) (GameScreen.weaponPoints[item.upgrade] / ic[2]);
						coinCost = GameScreen.weaponCoins[item.upgrade];
					}
					if (isLessOrEqual(stonePoints << ic[1], TaskContext.countCrystalPoints())
							&& !isGreater(coinCost << ic[1], context.coins)) {
						// Upgrading is done only on map ic[41].
						if (isNotEqual(GameMap.mapId, ic[41])) {
							moveToMap(ic[41], ic[40], ic[19], ic[19]);
							return;
						}
						if (isNonZero(equipped)) {
							Service.getInstance().unequipItem((int) item.template.type);
							Network.awaitResponse();
							"".length();
						}
						// Up to ic[2] attempts run while the upgrade level is unchanged. Each
						// attempt fills a fresh upgradeStones array of ic[53] slots with crystals
						// (type ic[54], id at most ic[3]) until their points reach stonePoints.
						int startUpgrade = item.upgrade;
						GameScreen.selectNpcMenu(ic[8], ic[18], ic[18]);
						Network.awaitResponse();
						"".length();
						GameScreen.upgradeItem = item;
						int attempt = ic[18];
						"".length();
						if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
							return;
						}
						for (; isLess(attempt, ic[2])
								&& !isNotEqual(item.upgrade, startUpgrade); attempt++) {
							GameScreen.upgradeStones = new Item[ic[53]];
							int stoneCount = ic[18];
							int points = ic[18];
							int j = ic[18];
							"".length();
							if (" ".length() << " ".length() <= ("   ".length() << (" ".length() << " ".length())
									& ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
								return;
							}
							// Take crystals out of the bag until their points cover the cost.
							for (; isLess(j, context.bag.length)
									&& !isGreaterOrEqual(points, stonePoints); j++) {
								Item stone;
								if (isNotNull(stone = context.bag[j])
										&& isEqual(stone.template.type, ic[54])
										&& isLessOrEqual(stone.template.id, ic[3])) {
									// Nulling the bag slot stops a later attempt from offering the
									// same crystal again.
									context.bag[j] = null;
									GameScreen.upgradeStones[stoneCount++] = stone;
									points += GameScreen.upgradePoints[stone.template.id];
								}
							}
							// The request is resent every 3 seconds until slot ic[18] of
							// upgradeStones reads null.
							do {
								Utils.sleep(3000L);
								Service.getInstance().upgradeItem(item, GameScreen.upgradeStones);
								Network.awaitResponse();
								"".length();
							} while (!isNull(GameScreen.upgradeStones[ic[18]]));
						}
						// The item is used again after the upgrade. A raised level closes the
						// dialog and returns; otherwise break leaves the switch and the call ends.
						GameScreen.upgradeItem = null;
						Service.getInstance().useItem(item.index);
						if (isGreater(item.upgrade, startUpgrade)) {
							Network.closeDialog();
							return;
						}
						break;
					}
					// When crystals or coins fall short, the bot talks on map ic[45] with target
					// ic[1].
					if (isEqual(GameMap.mapId, ic[45])) {
						setTargetId(ic[1]);
						talkNpc(ic[19], ic[1]);
						return;
					}
					moveToMap(ic[45], ic[19], ic[19], ic[19]);
					return;
				}
				case 13:
				{
					Item weapon;
					// A weapon below upgrade ic[2] is upgraded before any quest step. This uses
					// the same cost rule and crystal loop as task 12, but calls upgradeItemSafe
					// with ic[18] != 0 as its flag.
					if (isNotNull(weapon = context.body[ic[1]])
							&& isLess(weapon.upgrade, ic[2])) {
						int stonePoints = GameScreen.weaponPoints[weapon.upgrade] / ic[2];
						int coinCost = GameScreen.weaponCoins[weapon.upgrade];
						if (isLessOrEqual(stonePoints << ic[1], TaskContext.countCrystalPoints())
								&& isLessOrEqual(coinCost << ic[1], context.coins)) {
							if (isNotEqual(GameMap.mapId, ic[41])) {
								moveToMap(ic[41], ic[40], ic[19], ic[19]);
								return;
							}
							Service.getInstance().unequipItem((int) weapon.template.type);
							Network.awaitResponse();
							"".length();
							byte startUpgrade = (byte) weapon.upgrade;
							GameScreen.selectNpcMenu(ic[8], ic[18], ic[18]);
							Network.awaitResponse();
							"".length();
							GameScreen.upgradeItem = weapon;
							int attempt = ic[18];
							"".length();
							if ((0xc1 ^ 0xc4) == 0) {
								return;
							}
							for (; isLess(attempt, ic[2])
									&& !isNotEqual(weapon.upgrade, startUpgrade); attempt++) {
								GameScreen.upgradeStones = new Item[ic[53]];
								int stoneCount = ic[18];
								int points = ic[18];
								int j = ic[18];
								"".length();
								if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
									return;
								}
								for (; isLess(j, context.bag.length)
										&& !isGreaterOrEqual(points, stonePoints); j++) {
									Item stone;
									if (isNotNull(stone = context.bag[j])
											&& isEqual(stone.template.type, ic[54])
											&& isLessOrEqual(stone.template.id, ic[3])) {
										context.bag[j] = null;
										GameScreen.upgradeStones[stoneCount++] = stone;
										points += GameScreen.upgradePoints[stone.template.id];
									}
								}
								do {
									Utils.sleep(3000L);
									Service.getInstance().upgradeItemSafe(weapon, GameScreen.upgradeStones,
											ic[18] != 0);
									Network.awaitResponse();
									"".length();
								} while (!isNull(GameScreen.upgradeStones[ic[18]]));
							}
							GameScreen.upgradeItem = null;
							Service.getInstance().useItem(weapon.index);
							return;
						}
						// If the weapon needs upgrading but resources are short, the bot talks on
						// map ic[5] with target ic[1].
						if (isEqual(GameMap.mapId, ic[5])) {
							setTargetId(ic[1]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[5], ic[19], ic[19], ic[19]);
						return;
					}
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[5])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[5], ic[19], ic[19], ic[19]);
						return;
					}
					// The hunt map depends on the step: ic[55] for step 1, ic[18] for step 2, and
					// ic[56] for every other step.
					int stepMap;
					if (isEqual(context.task.step, ic[1])) {
						stepMap = ic[55];
						"".length();
						if (" ".length() << " ".length() == 0) {
							return;
						}
					} else if (isEqual(context.task.step, ic[2])) {
						stepMap = ic[18];
						"".length();
						if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
							return;
						}
					} else {
						stepMap = ic[56];
					}
					int huntMap = stepMap;
					// Away from the hunt map the order is: reach targetMap, restock potions, then
					// travel through npcId's menu. Each of these takes a separate call.
					if (isNotEqual(GameMap.mapId, huntMap)) {
						if (isNotEqual(GameMap.mapId, targetMap)) {
							super.moveToMap(targetMap, ic[40], ic[19], ic[19]);
							return;
						}
						// Restock potions before leaving town.
						if (isLess(GameScreen.potionCount, ic[10])
								&& isGreaterOrEqual(context.coins, ic[57] * (ic[10] - GameScreen.potionCount))) {
							GameScreen.selectNpcMenu(ic[3], ic[18], ic[18]);
							Service.getInstance().buyItem(ic[0], ic[1], ic[10] - GameScreen.potionCount);
							Network.awaitPurchase();
							return;
						}
						GameScreen.selectNpcMenu(npcId, ic[18], ic[18]);
						Service.getInstance().confirmMenu(npcId, ic[18]);
						GameMap.awaitMapLoad();
						return;
					}
					// A potion is used when HP or MP drops below max divided by ic[2]. Both checks
					// also require HP to be positive.
					if (isLess(context.hp, context.maxHp / ic[2])
							&& isPositive(context.hp)) {
						context.usePotion(ic[42]);
						"".length();
					}
					if (isLess(context.mp, context.maxMp / ic[2])
							&& isPositive(context.hp)) {
						context.usePotion(ic[43]);
						"".length();
					}
					TaskContext target;
					// Targets the first character in GameScreen.chars. If it is out of skill
					// range, the bot moves to it, with x clamped to GameMap.width - ic[27].
					if (isPositive(GameScreen.chars.size())
							&& isNotNull(target = (TaskContext) GameScreen.chars.elementAt(ic[18]))) {
						Skill skill = AutoAttack.skill;
						if (!isLessOrEqual(MathUtil.abs(context.x - target.x), skill.rangeX)
								|| isGreater(MathUtil.abs(context.y - target.y), skill.rangeY)) {
							int x;
							if (isLess(target.x, GameMap.width)) {
								x = target.x;
								"".length();
								if (null != null) {
									return;
								}
							} else {
								x = GameMap.width - ic[27];
							}
							TaskContext.moveTo(x, target.y);
							"".length();
						}
						// The attack lists are rebuilt so that only this target is sent. The skill
						// is cast only once its cooldown has elapsed since lastUse.
						AutoAttack.mobs.removeAllElements();
						AutoAttack.chars.removeAllElements();
						AutoAttack.chars.addElement(target);
						Service.getInstance().attack(AutoAttack.mobs, AutoAttack.chars, ic[1]);
						if (isNonNegative(compareLong(System.currentTimeMillis() - skill.lastUse,
								skill.cooldown))) {
							skill.lastUse = System.currentTimeMillis();
							skill.inUse = ic[1] != 0;
							context.castSkill(GameScreen.skillEffects[skill.template.id], ic[18]);
							return;
						}
					}
					break;
				}
				case 14:
				{
					Item book;
					// At level ic[47] or above, the school's first skill book is used if it is in
					// the bag. This check runs on every call, before the step logic.
					if (isGreaterOrEqual(context.level, ic[47])
							&& isNotNull(book = TaskContext.findItem(firstSkillBooks[context.school.id]))) {
						GameScreen.showMessage("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
						Service.getInstance().useItem(book.index);
						Utils.sleep(1000L);
					}
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[58])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[58], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[1])) {
						// Hunting needs both map ic[58] and the zone stored in zoneIndex.
						// Otherwise the bot moves there with zoneIndex as the zone.
						if (isEqual(GameMap.mapId, ic[58])
								&& isEqual(zoneIndex, GameMap.zoneId)) {
							int radius;
							// Squaring the radius lets it be compared with dx*dx + dy*dy without a
							// square root. Example: huntRadius 5 gives 25, so a mob at dx 3 and dy
							// 4 (distance 25) is rejected because it is not strictly less. A
							// negative bestDistance accepts any distance.
							if (isNegative(AutoSettings.huntRadius)) {
								radius = ic[19];
								"".length();
								if (null != null) {
									return;
								}
							} else {
								radius = AutoSettings.huntRadius * AutoSettings.huntRadius;
							}
							int bestDistance = radius;
							Mob target = null;
							int i = ic[18];
							"".length();
							if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
									& ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
								return;
							}
							// Find the nearest unclaimed mob of the wanted kind.
							for (; !isGreaterOrEqual(i, GameScreen.mobs.size()); i = (byte) (i + ic[1])) {
								Mob mob;
								int dx = Math.abs((mob = (Mob) GameScreen.mobs.elementAt(i)).x - context.x);
								int dy = Math.abs(mob.y - context.y);
								int distance = dx * dx + dy * dy;
								if (isZero(mob.claimed ? 1 : 0)
										&& isEqual(mob.template.id, ic[59])
										&& (!isLessOrEqual(TaskContext.getFreeSlots(), ic[2])
										|| isNonZero(TaskContext.hasItem(ic[59]) ? 1 : 0))
										&& (!isNonNegative(bestDistance) || isLess(distance, bestDistance))) {
									bestDistance = distance;
									target = mob;
								}
							}
							// If no mob qualifies, zoneIndex moves on modulo ic[60], so the next
							// call travels to the next zone.
							if (isNull(target)) {
								zoneIndex = (zoneIndex + ic[1]) % ic[60];
								return;
							}
							TaskContext.moveTo(target.spawnX, target.spawnY);
							"".length();
							Service.getInstance().selectMob(target.mobId);
							int tries = ic[18];
							"".length();
							if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
								return;
							}
							// This polls hasResponse up to ic[6] times, 100 ms apart.
							for (; isLess(tries, ic[6])
									&& !isNonZero(Network.hasResponse() ? 1 : 0); tries = (byte) (tries + ic[1])) {
								Utils.sleep(100L);
							}
							// The mob is marked claimed even if no response arrived, so later
							// calls skip it.
							target.claimed = ic[1] != 0;
							return;
						}
						moveToMap(ic[58], zoneIndex, ic[19], ic[19]);
						return;
					}
					// Step 2 talks to NPC ic[47] on map ic[20], and sets target ic[61] only after
					// the talk.
					if (isEqual(context.task.step, ic[2])) {
						if (isEqual(GameMap.mapId, ic[20])) {
							talkNpc(ic[47], ic[1]);
							setTargetId(ic[61]);
							return;
						}
						moveToMap(ic[20], ic[19], ic[19], ic[19]);
						return;
					}
					break;
				}
				case 15:
					// Step 0 reports on map ic[52]. Later steps go to targetMap, open npcId's
					// menu, close the dialog and hand control to AutoAttack.
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[52])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[52], ic[19], ic[19], ic[19]);
						return;
					}
					if (isNotEqual(GameMap.mapId, targetMap)) {
						super.moveToMap(targetMap, ic[40], ic[19], ic[19]);
						return;
					}
					GameScreen.selectNpcMenu(npcId, ic[18], ic[18]);
					Network.closeDialog();
					AutoAttack.start();
					return;
				case 16:
				{
					Item book;
					// At level ic[38] or above, the school's second skill book is used if it is in
					// the bag. The steps then go to maps ic[52], ic[62] and ic[63], with NPCs
					// ic[19], ic[44] and ic[64].
					if (isGreaterOrEqual(context.level, ic[38])
							&& isNotNull(book = TaskContext.findItem(secondSkillBooks[context.school.id]))) {
						GameScreen.showMessage("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
						Service.getInstance().useItem(book.index);
						Utils.sleep(1000L);
					}
					if (isZero(context.task.step)) {
						if (isEqual(GameMap.mapId, ic[52])) {
							setTargetId(ic[19]);
							talkNpc(ic[19], ic[1]);
							return;
						}
						moveToMap(ic[52], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[1])) {
						if (isEqual(GameMap.mapId, ic[62])) {
							setTargetId(ic[19]);
							talkNpc(ic[44], ic[1]);
							return;
						}
						moveToMap(ic[62], ic[19], ic[19], ic[19]);
						return;
					}
					if (isEqual(context.task.step, ic[2])) {
						if (isEqual(GameMap.mapId, ic[63])) {
							setTargetId(ic[19]);
							talkNpc(ic[64], ic[1]);
							return;
						}
						// When step 2 has to travel, control falls through to break, which ends
						// the call just as a return would.
						moveToMap(ic[63], ic[19], ic[19], ic[19]);
					}
					break;
				}
				default:
					break;
			}
		}
	}
}
