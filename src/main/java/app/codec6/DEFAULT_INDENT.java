package app.codec6;

public final class DEFAULT_INDENT extends TaskBase {
   private boolean flags2;
   private boolean active;
   private long ObfuscatedLoader;
   private static int[] constants8;
   static {
      Static.regClass(159);
      cinitclone();
   }

   public DEFAULT_INDENT() {
      this.ObfuscatedLoader = 0L;
   }

   public final void init(int count, int offset, boolean flags2, boolean active) {
      super.reset();
      this.count = count;
      this.offset = offset;
      this.offsetX = MapInfo.anyZone(count);
      this.flags2 = flags2;
      this.active = active;
      this.ready = constants8[0] != 0;
   }

   public final void run() {
      if(isNotZeroInt(TaskBase.isDone() ? 1 : 0)) {
         TaskBase.setDone(constants8[0] != 0);
         "".length();
         if(null != null) {
            return;
         }
      } else if(isEqual(this.count, MapInfo.mapId) && (!isReady(MapInfo.anyZone(this.count) ? 1 : 0) || isEqual(this.offset, MapInfo.zoneId))) {
         Config.refresh();
         ChatHandler me = ChatHandler.current();
         // Type-4 skill on party members or listed players whose hp has dropped to zero
         if(isNotZeroInt(this.active ? 1 : 0) && (!isLessOrEqual(Scene.members.size(), constants8[0]) || isPositive(Config.names.size())) && isEqual(me.charClass.classId, constants8[1])) {
            int i = constants8[2];
            "".length();
            if(-" ".length() != -" ".length()) {
               return;
            }
            for(; !isGreaterOrEqual(i, me.skills.size()); i++) {
               TimedDrawer skill;
               if(isNonNull(skill = (TimedDrawer)me.skills.elementAt(i)) && isEqual(skill.template.type, constants8[3])) {
                  if(isPositive(compareLong(System.currentTimeMillis() - this.ObfuscatedLoader, 3000L))) {
                     int j = constants8[2];
                     "".length();
                     if(null != null) {
                        return;
                     }
                     for(; !isGreaterOrEqual(j, Scene.members.size()); j++) {
                        SlotEntry member;
                        if(isNotEqualInt((member = (SlotEntry)Scene.members.elementAt(j)).memberId, me.charId) && isNonNull(member.player) && isNonPositive(member.player.hp)) {
                           int oldX = me.x;
                           int oldY = me.y;
                           ChatHandler fallen;
                           ChatHandler.moveTo((fallen = member.player).x, fallen.y);
                           "".length();
                           Util.sleep(500L);
                           if(isNotZeroInt(TaskBase.isDead(fallen) ? 1 : 0)) {
                              this.ObfuscatedLoader = System.currentTimeMillis();
                              Service.instance().castOn(member.memberId);
                              skill.lastUse = System.currentTimeMillis();
                              skill.used = constants8[0] != 0;
                              me.setState(Scene.skillEffects[skill.template.skillId], constants8[2]);
                              Util.sleep(1000L);
                           }

                           ChatHandler.moveTo(oldX, oldY);
                           "".length();
                           return;
                        }
                     }

                     int k = constants8[2];
                     "".length();
                     if(" ".length() <= 0) {
                        return;
                     }
                     for(; !isGreaterOrEqual(k, Scene.players.size()); k++) {
                        ChatHandler player;
                        if(isNonNull(player = (ChatHandler)Scene.players.elementAt(k)) && isNotZeroInt(TaskBase.isDead(player) ? 1 : 0) && isNotZeroInt(Config.hasName(player.name) ? 1 : 0)) {
                           int oldX = me.x;
                           int oldY = me.y;
                           ChatHandler.moveTo(player.x, player.y);
                           "".length();
                           Util.sleep(500L);
                           if(isNotZeroInt(TaskBase.isDead(player) ? 1 : 0)) {
                              this.ObfuscatedLoader = System.currentTimeMillis();
                              Service.instance().castOn(player.charId);
                              skill.lastUse = System.currentTimeMillis();
                              skill.used = constants8[0] != 0;
                              me.setState(Scene.skillEffects[skill.template.skillId], constants8[2]);
                              Util.sleep(1000L);
                           }

                           ChatHandler.moveTo(oldX, oldY);
                           "".length();
                           return;
                        }
                     }
                     "".length();
                     if(" ".length() <= 0) {
                        return;
                     }
                  }
                  break;
               }
            }
         }

         ChatHandler firstPlayer;
         if(isPositive(Scene.members.size())) {
            firstPlayer = ((SlotEntry)Scene.members.firstElement()).player;
            "".length();
            if(" ".length() << (" ".length() << " ".length()) <= 0) {
               return;
            }
         } else {
            firstPlayer = null;
         }

         ChatHandler leader = firstPlayer;
         // Type-2 skill cast at the first party member
         if(isNotZeroInt(this.flags2 ? 1 : 0) && isNotZeroInt(this.isReadyState() ? 1 : 0) && isNonNull(leader) && isEqual(me.charClass.classId, constants8[1])) {
            int i = constants8[2];
            "".length();
            if(" ".length() << (" ".length() << " ".length()) == 0) {
               return;
            }
            for(; !isGreaterOrEqual(i, me.skills.size()); i++) {
               TimedDrawer skill;
               if(isNonNull(skill = (TimedDrawer)me.skills.elementAt(i)) && isReady(skill.isDisabled() ? 1 : 0) && isEqual(skill.template.type, constants8[4]) && (!isGreaterOrEqual(skill.template.skillId, constants8[5]) || isGreater(skill.template.skillId, constants8[6])) && (!isEqual(skill.template.skillId, constants8[7]) || isLess(leader.hp, leader.maxHp * ChatHandler.lowHpPercent / constants8[8]))) {
                  System.currentTimeMillis();
                  int j = constants8[2];
                  "".length();
                  if("   ".length() < 0) {
                     return;
                  }
                  for(; !isGreaterOrEqual(j, leader.buffs.size()); j++) {
                     leader.buffs.elementAt(j);
                     "".length();
                  }

                  int oldX = me.x;
                  int oldY = me.y;
                  ChatHandler.moveTo(leader.x, leader.y);
                  "".length();
                  Service.instance().selectSkill(skill.template.skillId);
                  Service.instance().useSkill();
                  skill.lastUse = System.currentTimeMillis();
                  skill.used = constants8[0] != 0;
                  me.setState(Scene.skillEffects[skill.template.skillId], constants8[2]);
                  Util.sleep(1000L);
                  ChatHandler.moveTo(oldX, oldY);
                  "".length();
                  return;
               }
            }
         }

         if(isNotZeroInt(Config.attackEnabled ? 1 : 0)) {
            ChatHandler target;
            if((!isNonNull(target = me.target) || isReady(TargetFilter.isListed(target.name) ? 1 : 0) && isReady(TaskBase.isAllowed(me, target) ? 1 : 0)) && isNull(target = pickTarget(me, constants8[9]))) {
               target = TaskBase.pickAlternative(me);
            }

            int i;
            if(isNonNull(target) && isNotZeroInt(TargetFilter.isListed(target.name) ? 1 : 0)) {
               i = constants8[0];
               "".length();
               if(((0x50 ^ 0x41 ^ (0x7e ^ 0x79) << "   ".length()) & (0xe6 ^ 0x97 ^ (0x18 ^ 0x13) << "   ".length() ^ -" ".length())) != 0) {
                  return;
               }
            } else {
               i = constants8[2];
            }

            int listed = i;
            if(isNull(target) && isNotZeroInt(this.modeChanged ? 1 : 0)) {
               Service.instance().setMode(constants8[2]);
               this.modeChanged = constants8[2] != 0;
            }

            if(isGreaterOrEqual(me.rank, constants8[10]) && isPositive(compareLong(System.currentTimeMillis() - this.itemTime, 5000L))) {
               Item item;
               if(isNonNull(item = ChatHandler.findItem(constants8[11])) && isEqual(item.info.itemId, constants8[11])) {
                  Service.instance().useItem(item.index);
               }

               this.itemTime = System.currentTimeMillis();
            }

            if(isNonNull(target) && isNonNull(target) && isReady(TaskBase.isDead(target) ? 1 : 0) && (!isReady(listed) || isNotZeroInt(TaskBase.isAllowed(me, target) ? 1 : 0))) {
               TimedDrawer skill = TaskBase.currentSkill;
               if(isNotZeroInt(listed)) {
                  if((!isNotEqualInt(skill.template.type, constants8[0]) || isEqual(skill.template.type, constants8[12])) && (!isLessOrEqual(MathUtil.abs(me.x - target.x), skill.rangeX + constants8[13]) || isGreater(MathUtil.abs(me.y - target.y), skill.rangeY + constants8[13])) && isPositive(compareLong(System.currentTimeMillis() - this.flagTime, 1500L))) {
                     TaskBase.focus(target);
                     this.flagTime = System.currentTimeMillis();
                  }

                  if(isNotEqualInt(target.pairId, me.charId) && isNotEqualInt(target.mode, constants8[12])) {
                     this.modeChanged = constants8[0] != 0;
                     Service.instance().setMode(constants8[12]);
                  }
               }

               int rangeX = skill.rangeX;
               int rangeY = skill.rangeY;
               TaskBase.mobTargets.removeAllElements();
               TaskBase.charTargets.removeAllElements();
               TaskBase.charTargets.addElement(target);
               int k = constants8[2];
               "".length();
               if(((0xf ^ 0x30 ^ (0x57 ^ 0x40) << " ".length()) << " ".length() & (((0x5b ^ 0x7c) << (" ".length() << " ".length()) ^ 116 + 90 - 151 + 86) << " ".length() ^ -" ".length())) > 0) {
                  return;
               }
               // Add other players around the target, up to the skill's target limit
               for(; isLess(k, Scene.players.size()) && !isGreaterOrEqual(TaskBase.mobTargets.size() + TaskBase.charTargets.size(), skill.maxTargets); k++) {
                  ChatHandler other;
                  if(isPositive((other = (ChatHandler)Scene.players.elementAt(k)).hp) && isNotEqualInt(other.status, constants8[14]) && isNotEqualInt(other.status, constants8[10]) && isNotEqualInt(other.status, constants8[15]) && isReady(other.equals(target) ? 1 : 0) && (!isNotEqualInt(other.mode, constants8[12]) || !isNotEqualInt(me.mode, constants8[12]) || isEqual(other.mode, constants8[0]) && !isNotEqualInt(me.mode, constants8[0]) || isNonNegative(me.pairId) && !isNotEqualInt(me.pairId, other.charId) || isNonNegative(me.targetId) && isEqual(me.targetId, other.charId)) && isReady(Config.isIgnored(other.name) ? 1 : 0) && isLessOrEqual(target.x - rangeX, other.x) && isLessOrEqual(other.x, target.x + rangeX) && isLessOrEqual(target.y - rangeY, other.y) && isLessOrEqual(other.y, target.y + rangeY)) {
                     TaskBase.charTargets.addElement(other);
                  }
               }

               Service.instance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants8[4]);
               if(isNonNegative(compareLong(System.currentTimeMillis() - skill.lastUse, skill.cooldown))) {
                  skill.lastUse = System.currentTimeMillis();
                  skill.used = constants8[0] != 0;
                  if(isReady(Config.skipEffect ? 1 : 0)) {
                     me.setState(Scene.skillEffects[skill.template.skillId], constants8[2]);
                  }
               }

               this.lastTime = System.currentTimeMillis();
               return;
            }
         }
      } else {
         goTo(this.count, this.offset, constants8[9], constants8[9]);
      }
   }

   public final String toString() {
      if(isNotZeroInt(this.flags2 ? 1 : 0) && isNotZeroInt(this.active ? 1 : 0)) {
         return "Buff HS Xa";
      } else {
         String s;
         if(isNotZeroInt(this.active ? 1 : 0)) {
            s = "HSinh Xa";
            "".length();
            if(-((0x13 ^ 0x22) << (" ".length() << " ".length()) ^ 64 + 117 - 17 + 29) >= 0) {
               return null;
            }
         } else {
            s = "Buff Xa";
         }

         return s;
      }
   }

   public static void cinitclone() {
      fillConstants();
   }

   private static void fillConstants() {
      constants8 = new int[16];
      constants8[0] = " ".length();
      constants8[1] = "   ".length() << " ".length();
      constants8[2] = (0x11 ^ 0x1e) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2c) << (" ".length() << " ".length()));
      constants8[3] = " ".length() << (" ".length() << " ".length());
      constants8[4] = " ".length() << " ".length();
      constants8[5] = 0x58 ^ 0x1b;
      constants8[6] = ((0x6f ^ 0x68) << "   ".length() ^ (0x8d ^ 0xbc)) << "   ".length();
      constants8[7] = (0xe3 ^ 0xb8) << " ".length() ^ 67 + 135 - 184 + 135;
      constants8[8] = ((1 ^ 0xa) << (" ".length() << (" ".length() << " ".length())) ^ 154 + 47 - 79 + 47) << (" ".length() << " ".length());
      constants8[9] = -" ".length();
      constants8[10] = 0x31 ^ 0x5a ^ (0x38 ^ 0xf) << " ".length();
      constants8[11] = ((0x85 ^ 0x98) << "   ".length()) + ((0x1c ^ 0x17) << (" ".length() << (" ".length() << " ".length()))) - (60 + 66 - 44 + 255) + ((0xd9 ^ 0x84) << " ".length());
      constants8[12] = "   ".length();
      constants8[13] = (0xcd ^ 0xc2) << " ".length();
      constants8[14] = (0xb1 ^ 0x98 ^ (0x5f ^ 0x48) << " ".length()) << " ".length();
      constants8[15] = 0x20 ^ 0x2f;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNonNull(Object o) {
      return o != null;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static boolean isNotZeroInt(int value) {
      return value != 0;
   }

   private static boolean isReady(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqualInt(int a, int b) {
      return a != b;
   }

   private static int compareLong(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   public static void clears() {
      constants8 = null;
   }
}
