package app.net2;

public final class  BuffTask extends TaskBase {

	private boolean chatHandler;
	private boolean limit;

	private long lastTime = 0;

	public final void setup(int level, int slotIndex, boolean flagZ, boolean flagZ1) {
		super.resetState();
		offset = level;
		count = slotIndex;
		offsetX = MapInfo.isFixedZone(level);
		chatHandler = flagZ;
		limit = flagZ1;
		autoFlag = (constants[0] != 0);
	}

	@Override
	public final void run() {
		if (isTrue(TaskBase.isReady() ? 1 : 0)) {
			TaskBase.setAuto(constants[0] != 0);
		} else if (equal(offset, MapInfo.mapId)
				&& (!isZero(MapInfo.isFixedZone(offset) ? 1 : 0) || equal(count, MapInfo.zoneId))) {
			AutoConfig.refresh();
			GameChar me = GameChar.getMe();
			// revive dead party members, or buff players that qualify
			if (isTrue(limit ? 1 : 0)
					&& (!lessOrEqual(World.partyMembers.size(), constants[0]) || isPositive(AutoConfig.requests.size()))
					&& equal(me.classInfo.id, constants[1])) {
				for (int i = constants[2]; !greaterOrEqual(i, me.skills.size()); i++) {
					Skill skill;
					if (isNotNull(skill = (Skill) me.skills.elementAt(i)) && equal(skill.template.type, constants[3])) {
						if (isPositive(elapsed(System.currentTimeMillis() - lastTime, 3000L))) {
							for (int i1 = constants[2]; !greaterOrEqual(i1, World.partyMembers.size()); i1++) {
								PartyMember member;
								if (notEqual((member = (PartyMember) World.partyMembers.elementAt(i1)).charId, me.charId)
										&& isNotNull(member.character) && isNonPositive(member.character.hp)) {
									int oldX = me.x;
									int oldY = me.y;
									GameChar dead;
									GameChar.teleport((dead = member.character).x, dead.y);
									TimeUtil.sleep(500L);
									if (isTrue(TaskBase.isAlly(dead) ? 1 : 0)) {
										lastTime = System.currentTimeMillis();
										Service.getInstance().selectChar(member.charId);
										skill.lastUseTime = System.currentTimeMillis();
										skill.used = constants[0] != 0;
										me.showSkill(World.skillData[skill.template.id], constants[2]);
										TimeUtil.sleep(1000L);
									}
									GameChar.teleport(oldX, oldY);
									return;
								}
							}
							for (int i2 = constants[2]; !greaterOrEqual(i2, World.players.size()); i2++) {
								GameChar player;
								if (isNotNull(player = (GameChar) World.players.elementAt(i2))
										&& isTrue(TaskBase.isAlly(player) ? 1 : 0)
										&& isTrue(AutoConfig.isBuffTarget(player.typeId) ? 1 : 0)) {
									int oldX = me.x;
									int oldY = me.y;
									GameChar.teleport(player.x, player.y);
									TimeUtil.sleep(500L);
									if (isTrue(TaskBase.isAlly(player) ? 1 : 0)) {
										lastTime = System.currentTimeMillis();
										Service.getInstance().selectChar(player.charId);
										skill.lastUseTime = System.currentTimeMillis();
										skill.used = constants[0] != 0;
										me.showSkill(World.skillData[skill.template.id], constants[2]);
										TimeUtil.sleep(1000L);
									}
									GameChar.teleport(oldX, oldY);
									return;
								}
							}
						}
						break;
					}
				}
			}
			GameChar leader;
			leader = isPositive(World.partyMembers.size()) ? ((PartyMember) World.partyMembers.firstElement()).character : null;
			GameChar buffTarget = leader;
			// buff the party leader
			if (isTrue(chatHandler ? 1 : 0) && isTrue(isOn() ? 1 : 0) && isNotNull(buffTarget)
					&& equal(me.classInfo.id, constants[1])) {
				for (int i = constants[2]; !greaterOrEqual(i, me.skills.size()); i++) {
					Skill skill;
					if (isNotNull(skill = (Skill) me.skills.elementAt(i))
							&& isZero(skill.isLocked() ? 1 : 0)
							&& equal(skill.template.type, constants[4])
							&& (!greaterOrEqual(skill.template.id, constants[5]) || greater(skill.template.id, constants[6]))
							&& (!equal(skill.template.id, constants[7])
									|| less(buffTarget.hp, buffTarget.maxHp * GameChar.hpPercent / constants[8]))) {
						System.currentTimeMillis();
						for (int i1 = constants[2]; !greaterOrEqual(i1, buffTarget.effects.size()); i1++) {
							buffTarget.effects.elementAt(i1);
						}

						int rx = me.x;
						int ry = me.y;
						GameChar.teleport(buffTarget.x, buffTarget.y);
						Service.getInstance().selectSkill(skill.template.id);
						Service.getInstance().cast();
						skill.lastUseTime = System.currentTimeMillis();
						skill.used = constants[0] != 0;
						me.showSkill(World.skillData[skill.template.id], constants[2]);
						TimeUtil.sleep(1000L);
						GameChar.teleport(rx, ry);
						return;
					}
				}
			}

			if (isTrue(AutoConfig.autoAttack ? 1 : 0)) {
				GameChar target;
				if ((!isNotNull(target = me.focus)
						|| isZero(CharRules.isEnemy(target.typeId) ? 1 : 0)
								&& isZero(TaskBase.canTarget(me, target) ? 1 : 0))
						&& isNull(target = findNearest(me, constants[9]))) {
					target = TaskBase.findTarget(me);
				}

				int hostile = isNotNull(target) && isTrue(CharRules.isEnemy(target.typeId) ? 1 : 0) ? constants[0] : constants[2];
				if (isNull(target) && isTrue(pkChanged ? 1 : 0)) {
					Service.getInstance().setPkType(constants[2]);
					pkChanged = constants[2] != 0;
				}

				if (greaterOrEqual(me.pkLevel, constants[10])
						&& isPositive(elapsed(System.currentTimeMillis() - lastItemTime, 5000L))) {
					Item item;
					if (isNotNull(item = GameChar.findItem(constants[11])) && equal(item.template.id, constants[11])) {
						Service.getInstance().useItem(item.index);
					}
					lastItemTime = System.currentTimeMillis();
				}

				if (isNotNull(target) && isNotNull(target) && isZero(TaskBase.isAlly(target) ? 1 : 0)
						&& (!isZero(hostile) || isTrue(TaskBase.canTarget(me, target) ? 1 : 0))) {
					Skill skill = TaskBase.attackSkill;
					if (isTrue(hostile)) {
						// move closer when the target is out of range
						if ((equal(skill.template.type, constants[0]) || equal(skill.template.type, constants[12]))
								&& (!lessOrEqual(MathUtil.abs(me.x - target.x), skill.rangeX + constants[13])
										|| greater(MathUtil.abs(me.y - target.y), skill.rangeY + constants[13]))
								&& isPositive(elapsed(System.currentTimeMillis() - lastMoveTime, 1500L))) {
							TaskBase.moveTo(target);
							lastMoveTime = System.currentTimeMillis();
						}
						if (notEqual(target.duelId, me.charId) && notEqual(target.pkType, constants[12])) {
							pkChanged = constants[0] != 0;
							Service.getInstance().setPkType(constants[12]);
						}
					}
					int rx = skill.rangeX;
					int ry = skill.rangeY;

					TaskBase.mobTargets.removeAllElements();
					TaskBase.charTargets.removeAllElements();
					TaskBase.charTargets.addElement(target);
					// collect further targets around the main one
					for (int i4 = constants[2]; less(i4, World.players.size())
							&& !greaterOrEqual(TaskBase.mobTargets.size() + TaskBase.charTargets.size(), skill.maxTargets); i4++) {
						GameChar other;
						if (isPositive((other = (GameChar) World.players.elementAt(i4)).hp)
								&& notEqual(other.state, constants[14])
								&& notEqual(other.state, constants[10])
								&& notEqual(other.state, constants[15])
								&& isZero(other.equals(target) ? 1 : 0)
								&& (equal(other.pkType, constants[12])
										|| equal(me.pkType, constants[12])
										|| equal(other.pkType, constants[0]) && equal(me.pkType, constants[0])
										|| isNonNegative(me.duelId) && equal(me.duelId, other.charId)
										|| isNonNegative(me.killId) && equal(me.killId, other.charId))
								&& isZero(AutoConfig.isIgnored(other.typeId) ? 1 : 0)
								&& lessOrEqual(target.x - rx, other.x)
								&& lessOrEqual(other.x, target.x + rx)
								&& lessOrEqual(target.y - ry, other.y)
								&& lessOrEqual(other.y, target.y + ry)) {
							TaskBase.charTargets.addElement(other);
						}
					}

					Service.getInstance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants[4]);
					if (isNonNegative(elapsed(System.currentTimeMillis() - skill.lastUseTime, skill.cooldown))) {
						skill.lastUseTime = System.currentTimeMillis();
						skill.used = constants[0] != 0;
						if (isZero(AutoConfig.skipSkillEffect ? 1 : 0)) {
							me.showSkill(World.skillData[skill.template.id], constants[2]);
						}
					}
					lastAttackTime = System.currentTimeMillis();
					return;
				}
			}
		} else {
			goToMap(offset, count, constants[9], constants[9]);
		}
	}

	@Override
	public final String toString() {
		return isTrue(chatHandler ? 1 : 0) && isTrue(limit ? 1 : 0) ? "Buff HS Xa" : isTrue(limit ? 1 : 0) ? "HSinh Xa" : "Buff Xa";
	}
	private static int constants[];

	static {
		Static.regClass(159);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[16];
		constants[0] = 1;
		constants[1] = 6;
		constants[2] = 0;
		constants[3] = 4;
		constants[4] = 2;
		constants[5] = 67;
		constants[6] = 72;
		constants[7] = 47;
		constants[8] = 100;
		constants[9] = -1;
		constants[10] = 5;
		constants[11] = 257;
		constants[12] = 3;
		constants[13] = 30;
		constants[14] = 14;
		constants[15] = 15;
	}
        
        private static boolean equal(int n, int n2){return n == n2;}
        private static boolean greaterOrEqual(int n, int n2){return n >= n2;}
        private static boolean less(int n, int n2){return n < n2;}
        private static boolean lessOrEqual(int n, int n2){return n <= n2;}
        private static boolean greater(int n, int n2){return n > n2;}
        
        private static boolean isNotNull(Object o){return o != null;}
        private static boolean isNull(Object o){return o == null;}
        private static boolean isTrue(int bool){return bool != 0 ? true : false;}
        private static boolean isZero(int n){return n == 0;}
        private static boolean isNonNegative(int n){return n >= 0;}
        private static boolean isNonPositive(int n){return n <= 0;}
        private static boolean isPositive(int n){return n > 0;}
        private static boolean notEqual(int n, int n2){return n != n2;}
        private static int elapsed(long n, long n2){
            return (n < n2) ? -1 : (n == n2) ? 0 : 1;
        }
    public static void clears(){
        constants = null;
    }
}
