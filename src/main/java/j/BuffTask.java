/*
 * Runs one tick of an automated support routine for the player's character. configure stores a map
 * id, a zone id and two switches; execute is called repeatedly and acts only while the character
 * is on that map, otherwise it calls setState to go back there. Each tick does at most one of
 * three actions and then returns: a revive skill on a dead party member or friend, a buff on the
 * first party member, or an attack volley on a chosen character. lastRun, lastItemUse,
 * lastMoveTime and flagOn carry timers and flag state from one tick to the next.
 */
package j;

public final class BuffTask extends TaskBase {
	/**
	 * Must be called before execute. It clears the base state first, and then the fields that
	 * execute reads are stored.
	 */
	public final void configure(int windows, int limits, boolean buff, boolean extract) {
		super.reset();
		this.window = windows;
		this.limit = limits;
		this.count = GameMap.createList(windows);
		this.length = buff;
		this.forced = extract;
		this.offset = true;
	}

	@SuppressWarnings("all")
	public final void execute() {
		// While isActive() is true, the tick only calls activate(true) and skips every action
		// below.
		if (TaskBase.isActive()) {
			TaskBase.activate(true);
		} else if (this.window == GameMap.mapId && (GameMap.createList(this.window) || this.limit == GameMap.zoneId)) {
			
			AutoSettings.stop();
			TaskCandidate taskx = TaskCandidate.myChar();
			// revive dead party members and friends
			if (this.forced && (World.partyMembers.size() > 1 || AutoSettings.friends.size() > 0)
					&& taskx.charClass.classId == 6) {
				// Only the first non-null skill with template type 4 is ever considered. The break
				// below ends the scan whether or not the 3000 ms gap allowed a cast.
				for (int o = 0; o < taskx.skills.size(); o++) {
					ChatHandler z;
					if ((z = (ChatHandler) taskx.skills.elementAt(o)) != null && z.template.type == 4) {
						// lastRun is updated only when a revive is actually cast, so failed moves
						// do not delay the next attempt.
						if (System.currentTimeMillis() - this.lastRun > 3000L) {
							for (int k = 0; k < World.partyMembers.size(); k++) {
								TextNode t;
								if ((t = (TextNode) World.partyMembers.elementAt(k)).charId != taskx.charId
										&& t.character != null && t.character.hp <= 0) {
									// The current position is saved so the character can return to
									// it after moving to the target.
									int index = taskx.cx;
									int total = taskx.cy;
									TaskCandidate target;
									TaskCandidate.moveTo((target = t.character).cx, target.cy);
									TaskTimer.delay(500L);
									
									// Readiness is checked again after moving and waiting 500 ms.
									// Whether or not the cast happens, the character moves back
									// and the tick ends.
									if (TaskBase.isReady(target)) {
										this.lastRun = System.currentTimeMillis();
										Service.getQueue().remove(t.charId);
										z.timeout = System.currentTimeMillis();
										z.auto = true;
										taskx.list(World.skillEffects[z.template.id], 0);
										
										TaskTimer.delay(1000L);
									}
									
									TaskCandidate.moveTo(index, total);
									return;
								}
							}
							// Friends are searched only when no dead party member other than the
							// character itself was found.
							for (int k = 0; k < World.characters.size(); k++) {
								TaskCandidate t1;
								if ((t1 = (TaskCandidate) World.characters.elementAt(k)) != null && TaskBase.isReady(t1)
										&& AutoSettings.isFriend(t1.name)) {
									int index = taskx.cx;
									int total = taskx.cy;
									
									TaskCandidate.moveTo(t1.cx, t1.cy);
									TaskTimer.delay(500L);
									
									if (TaskBase.isReady(t1)) {
										this.lastRun = System.currentTimeMillis();
										Service.getQueue().remove(t1.charId);
										z.timeout = System.currentTimeMillis();
										z.auto = true;
										taskx.list(World.skillEffects[z.template.id], 0);
										
										TaskTimer.delay(1000L);
									}
									
									TaskCandidate.moveTo(index, total);
									return;
								}
							}
						}
						break;
					}
				}
			}
			
			// the party leader is the first party member
			TaskCandidate b = null;
			
			if (World.partyMembers.size() > 0) {
				// The first party member is the buff target. b stays null with no party, which
				// skips the buff block.
				TextNode get = (TextNode) World.partyMembers.firstElement();
				b = get.character;
			}
			
			if (this.length && this.isNullable() && b != null && taskx.charClass.classId == 6) {
				for (int y = 0; y < taskx.skills.size(); y++) {
					ChatHandler m;
					// Needs a free type 2 skill whose id is outside 67 to 72. Id 47 qualifies only
					// below the hp threshold, using integer math: with maxHp 1000 and buffPercent
					// 50, hp must be under 500.
					if ((m = (ChatHandler) taskx.skills.elementAt(y)) != null && !m.isBusy() && m.template.type == 2
							&& (m.template.id < 67 || m.template.id > 72)
							&& (m.template.id != 47 || b.hp < b.maxHp * TaskCandidate.buffPercent / 100)) {
						System.currentTimeMillis();
						for (int k = 0; k < b.effects.size(); k++) {
							b.effects.elementAt(k);
						}
						int index = taskx.cx;
						int total = taskx.cy;
						TaskCandidate.moveTo(b.cx, b.cy);
						Service.getQueue().createNode(m.template.id);
						Service.getQueue().clear();
						
						m.timeout = System.currentTimeMillis();
						m.auto = true;
						taskx.list(World.skillEffects[m.template.id], 0);
						TaskTimer.delay(1000L);
						TaskCandidate.moveTo(index, total);
						return;
					}
				}
			}
			
			// attack the focused or nearest target
			if (AutoSettings.attackEnabled) {
				TaskCandidate f;
				// A focused character is kept only if it is followed or an ally. Otherwise
				// findTarget(taskx, -1) is tried, then nearestTarget.
				if ((!((f = taskx.focusedChar) != null) || !FollowList.contains(f.name) && !TaskBase.isAlly(taskx, f))
						&& (f = this.findTarget(taskx, -1)) == null) {
					f = TaskBase.nearestTarget(taskx);
				}
				
				boolean follow = f != null && FollowList.contains(f.name);
				
				// Lowers the flag to 0 only when this task raised it earlier and no target is
				// left.
				if (f == null && this.flagOn) {
					Service.getQueue().changeFlag(0);
					this.flagOn = false;
				}
				
				// The 5000 ms timer restarts even when item 257 is not found.
				if (taskx.energy >= 5 && System.currentTimeMillis() - this.lastItemUse > 5000L) {
					Item item;
					if ((item = TaskCandidate.findItem(257)) != null && item.template.id == 257) {
						Service.getQueue().useItem(item.index);
					}
					this.lastItemUse = System.currentTimeMillis();
				}
				
				if (f != null && !TaskBase.isReady(f) && (follow || TaskBase.isAlly(taskx, f))) {
					ChatHandler skill = TaskBase.currentSkill;
					if (follow) {
						// For type 1 or 3 skills, the character moves when either axis gap exceeds
						// range plus 30, at most once per 1500 ms. For example, with rangeX 100 a
						// gap of 131 triggers a move.
						if ((skill.template.type == 1 || skill.template.type == 3)
								&& (MathUtil.abs(taskx.cx - f.cx) > skill.rangeX + 30
										|| MathUtil.abs(taskx.cy - f.cy) > skill.rangeY + 30)
								&& System.currentTimeMillis() - this.lastMoveTime > 1500L) {
							TaskBase.moveToChar(f);
							this.lastMoveTime = System.currentTimeMillis();
						}
						// Raises flag 3 when the target is not already fighting this character and
						// does not have flag 3.
						if (f.opponentId != taskx.charId && f.pkFlag != 3) {
							this.flagOn = true;
							Service.getQueue().changeFlag(3);
						}
					}
					
					int rangeX = skill.rangeX;
					int rangeY = skill.rangeY;
					TaskBase.mobTargets.removeAllElements();
					TaskBase.charTargets.removeAllElements();
					TaskBase.charTargets.addElement(f);
					// f is always the first target. Nearby hostile, alive, non-ignored characters
					// within the skill range around f are added until maxTargets is reached, and
					// mobTargets stays empty.
					for (int k = 0; k < World.characters.size()
							&& TaskBase.mobTargets.size() + TaskBase.charTargets.size() < skill.maxTargets; k++) {
						TaskCandidate p;
						if ((p = (TaskCandidate) World.characters.elementAt(k)).hp > 0
								&& p.state != 14 && p.state != 5 && p.state != 15
								&& !p.equals(f)
								&& (p.pkFlag == 3 || taskx.pkFlag == 3 || p.pkFlag == 1 && taskx.pkFlag == 1
										|| taskx.opponentId >= 0 && taskx.opponentId == p.charId
										|| taskx.enemyId >= 0 && taskx.enemyId == p.charId)
								&& !AutoSettings.isIgnored(p.name)
								&& f.cx - rangeX <= p.cx && p.cx <= f.cx + rangeX
								&& f.cy - rangeY <= p.cy && p.cy <= f.cy + rangeY) {
							TaskBase.charTargets.addElement(p);
						}
					}
					
					Service.getQueue().sendAttack(TaskBase.mobTargets, TaskBase.charTargets, 2);
					// The attack is sent on every tick, but the skill timer and effect are
					// refreshed only once the cooldown has passed.
					if (System.currentTimeMillis() - skill.timeout >= skill.cooldown) {
						skill.timeout = System.currentTimeMillis();
						skill.auto = true;
						if (!AutoSettings.skipEffect) {
							taskx.list(World.skillEffects[skill.template.id], 0);
						}
					}
					this.lastAttackTime = System.currentTimeMillis();
					return;
				}
			}
		} else {
			this.setState(this.window, this.limit, -1, -1);
		}
	}
	
	public final String toString() {
		String do0;
		// Both switches on gives the combined label, and only forced on gives the revive label.
		// Any other case, including both off, gives the buff label.
		if (!this.length || !this.forced) {
			if (this.forced) {
				do0 = "HSinh Xa";
			} else {
				do0 = "Buff Xa";
			}
		} else {
			do0 = "Buff HS Xa";
		}
		
		return do0;
	}
	
	// true -> auto buff on ; false -> auto buff off
	private boolean length;
	// true -> hs on ; false -> hs off
	private boolean forced;
	/**
	 * Timestamp of the last revive cast. Starting at 0 lets the first attempt run at once.
	 */
	private long lastRun = 0;
}
