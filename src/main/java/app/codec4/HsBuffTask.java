package app.codec4;

public final class HsBuffTask extends TaskBase {
        private boolean flagA;
        private boolean flagB;
        private long lastTime;
        /**
         * Filled by the static initializer. clearStatics sets it to null, and any later call that
         * reads it throws NullPointerException.
         */
        private static int[] constants24;

        static {
                Static.regClass(0x9f);
                HsBuffTask.initStatics();
        }

        public HsBuffTask() {
                super();
                this.lastTime = 0;
        }

        public final void configure(final int absMin, final int absMax, final boolean buff, final boolean revive) {
                // Base state is reset first so the fields set below are not cleared by it.
                HsBuffTask.super.resetState();
                this.count = absMin;
                this.offset = absMax;
                this.offsetX = MapState.computeOffset(absMin);
                this.flagA = buff;
                this.flagB = revive;
                // constants24[0] is 1, so limit is always set to true.
                this.limit = (HsBuffTask.constants24[0x0] != 0x0);
        }

        public final void execute() {
                // Once the base reports ready, the task stops itself and ends the tick.
                if (isNonZero(TaskBase.isReady() ? 1 : 0)) {
                        TaskBase.stop(HsBuffTask.constants24[0x0] != 0x0);
                        return;
                }
                // When count or offset does not match the current map state, the task calls setup
                // with -1, -1 and does nothing else this tick.
                if (!intEq(this.count, MapState.currentCount) || (isZero(MapState.computeOffset(this.count) ? 1 : 0) && !intEq(this.offset, MapState.currentOffset))) {
                        setup(this.count, this.offset, HsBuffTask.constants24[0x9], HsBuffTask.constants24[0x9]);
                        return;
                }
                AutoHelper.flushLog();
                final Actor ti = Actor.getMe();
                // Revive: walk to a dead actor, cast the revive skill, then walk back
                if (isNonZero(this.flagB ? 1 : 0) && (!intLe(World.entries.size(), HsBuffTask.constants24[0x0]) || isPositive(AutoHelper.requests.size())) && intEq(ti.profile.kind, HsBuffTask.constants24[0x1])) {
                        // Only the first skill of type 4 is used. The break below ends the search
                        // whether or not a revive was sent.
                        for (int index = HsBuffTask.constants24[0x2]; !intGe(index, ti.skills.size()); ++index) {
                                final SkillSlot tiEntry;
                                if (notNull(tiEntry = (SkillSlot) ti.skills.elementAt(index)) && intEq(tiEntry.template.type, HsBuffTask.constants24[0x3])) {
                                        // At least 3000 ms must pass between revive attempts.
                                        // lastTime starts at 0, so the first attempt is never held
                                        // back.
                                        if (isPositive(intSub(System.currentTimeMillis() - this.lastTime, 3000L))) {
                                                for (int index2 = HsBuffTask.constants24[0x2]; !intGe(index2, World.entries.size()); ++index2) {
                                                        final ActorEntry singleEntry;
                                                        // Skips the entry for the actor itself and entries
                                                        // without an actor. An hp of 0 or below counts as
                                                        // dead.
                                                        if (intNe((singleEntry = (ActorEntry) World.entries.elementAt(index2)).entryId, ti.id) && notNull(singleEntry.actor) && isNonPositive(singleEntry.actor.hp)) {
                                                                final int x = ti.x;
                                                                final int y = ti.y;
                                                                final Actor me;
                                                                Actor.moveTo((me = singleEntry.actor).x, me.y);
                                                                TimeUtil.sleep(500L);
                                                                // The target is checked again after the 500 ms walk
                                                                // because it may no longer be dead. Either way the
                                                                // actor walks back and the tick ends, so at most one
                                                                // candidate is handled per call.
                                                                if (isNonZero(TaskBase.isDead(me) ? 1 : 0)) {
                                                                        this.lastTime = System.currentTimeMillis();
                                                                        Service.getInstance().sendRevive(singleEntry.entryId);
                                                                        tiEntry.lastUseTime = System.currentTimeMillis();
                                                                        tiEntry.used = (HsBuffTask.constants24[0x0] != 0x0);
                                                                        ti.useSkill(World.skillTemplates[tiEntry.template.templateId], HsBuffTask.constants24[0x2]);
                                                                        TimeUtil.sleep(1000L);
                                                                }
                                                                Actor.moveTo(x, y);
                                                                return;
                                                        }
                                                }
                                                // Reached only when no listed entry qualified. Only
                                                // marked actors in World.actors are revived here.
                                                for (int index2 = HsBuffTask.constants24[0x2]; !intGe(index2, World.actors.size()); ++index2) {
                                                        final Actor singleEntry;
                                                        if (notNull(singleEntry = (Actor) World.actors.elementAt(index2)) && isNonZero(TaskBase.isDead(singleEntry) ? 1 : 0) && isNonZero(AutoHelper.isMarked(singleEntry.userId) ? 1 : 0)) {
                                                                final int x = ti.x;
                                                                final int y = ti.y;
                                                                Actor.moveTo(singleEntry.x, singleEntry.y);
                                                                TimeUtil.sleep(500L);
                                                                if (isNonZero(TaskBase.isDead(singleEntry) ? 1 : 0)) {
                                                                        this.lastTime = System.currentTimeMillis();
                                                                        Service.getInstance().sendRevive(singleEntry.id);
                                                                        tiEntry.lastUseTime = System.currentTimeMillis();
                                                                        tiEntry.used = (HsBuffTask.constants24[0x0] != 0x0);
                                                                        ti.useSkill(World.skillTemplates[tiEntry.template.templateId], HsBuffTask.constants24[0x2]);
                                                                        TimeUtil.sleep(1000L);
                                                                }
                                                                Actor.moveTo(x, y);
                                                                return;
                                                        }
                                                }
                                        }
                                        break;
                                }
                        }
                }
                final Actor me2;
                // The first listed entry's actor may be null, and notNull below then skips the
                // buff step.
                if (isPositive(World.entries.size())) {
                        me2 = ((ActorEntry) World.entries.firstElement()).actor;
                } else {
                        me2 = null;
                }
                // Buff: cast a support skill on the first listed actor
                if (isNonZero(this.flagA ? 1 : 0) && isNonZero(isAvailable() ? 1 : 0) && notNull(me2) && intEq(ti.profile.kind, HsBuffTask.constants24[0x1])) {
                        for (int index = HsBuffTask.constants24[0x2]; !intGe(index, ti.skills.size()); ++index) {
                                final SkillSlot tiEntry;
                                // Skills with templateId 67 to 72 inclusive are excluded. Template
                                // 47 is used only when the first listed actor's hp is below maxHp
                                // * hpThreshold / 100; for example, maxHp 1000 and hpThreshold 60
                                // give 600.
                                if (notNull(tiEntry = (SkillSlot) ti.skills.elementAt(index)) && isZero(tiEntry.isCoolingDown() ? 1 : 0) && intEq(tiEntry.template.type, HsBuffTask.constants24[0x4]) && (!intGe(tiEntry.template.templateId, HsBuffTask.constants24[0x5]) || intGt(tiEntry.template.templateId, HsBuffTask.constants24[0x6])) && (!intEq(tiEntry.template.templateId, HsBuffTask.constants24[0x7]) || intLt(me2.hp, me2.maxHp * Actor.hpThreshold / HsBuffTask.constants24[0x8]))) {
                                        System.currentTimeMillis();
                                        for (int i = HsBuffTask.constants24[0x2]; !intGe(i, me2.effects.size()); ++i) {
                                                me2.effects.elementAt(i);
                                        }
                                        final int x = ti.x;
                                        final int y = ti.y;
                                        Actor.moveTo(me2.x, me2.y);
                                        Service.getInstance().selectSkill(tiEntry.template.templateId);
                                        Service.getInstance().confirm();
                                        tiEntry.lastUseTime = System.currentTimeMillis();
                                        tiEntry.used = (HsBuffTask.constants24[0x0] != 0x0);
                                        ti.useSkill(World.skillTemplates[tiEntry.template.templateId], HsBuffTask.constants24[0x2]);
                                        TimeUtil.sleep(1000L);
                                        Actor.moveTo(x, y);
                                        return;
                                }
                        }
                }
                // Attack: pick a target and hit it together with the actors around it
                if (isNonZero(AutoHelper.attackEnabled ? 1 : 0)) {
                        Actor me3;
                        // The current target is kept if it exists and is marked or in range.
                        // Otherwise findTarget(ti, -1) is tried, and then nearestTarget. me3 can
                        // still end up null.
                        if ((!notNull(me3 = ti.target) || isZero(AutoHelper.isMarked(me3.userId) ? 1 : 0) && isZero(TaskBase.inRange(ti, me3) ? 1 : 0)) && isNull(me3 = findTarget(ti, HsBuffTask.constants24[0x9]))) {
                                me3 = TaskBase.nearestTarget(ti);
                        }
                        final int marked;
                        if (notNull(me3) && isNonZero(AutoHelper.isMarked(me3.userId) ? 1 : 0)) {
                                marked = HsBuffTask.constants24[0x0];
                        } else {
                                marked = HsBuffTask.constants24[0x2];
                        }
                        // The mode goes back to 0 only if an earlier attack changed it. This keeps
                        // the reset from being sent on every idle tick.
                        if (isNull(me3) && isNonZero(this.modeChanged ? 1 : 0)) {
                                Service.getInstance().setMode(HsBuffTask.constants24[0x2]);
                                this.modeChanged = (HsBuffTask.constants24[0x2] != 0x0);
                        }
                        // The item is tried at most once every 5000 ms and only at rank 5 or
                        // above. lastItemTime is updated even when the item is not found, so the
                        // search repeats no more often than that.
                        if (intGe(ti.rank, HsBuffTask.constants24[0xa]) && isPositive(intSub(System.currentTimeMillis() - this.lastItemTime, 5000L))) {
                                final Item me4;
                                if (notNull(me4 = Actor.findItem(HsBuffTask.constants24[0xb])) && intEq(me4.info.itemId, HsBuffTask.constants24[0xb])) {
                                        Service.getInstance().useItem(me4.index);
                                }
                                this.lastItemTime = System.currentTimeMillis();
                        }
                        if (notNull(me3) && notNull(me3) && isZero(TaskBase.isDead(me3) ? 1 : 0) && (!isZero(marked) || isNonZero(TaskBase.inRange(ti, me3) ? 1 : 0))) {
                                final SkillSlot me5 = TaskBase.currentSkill;
                                if (isNonZero(marked)) {
                                        // For type 1 or 3 skills, the target is locked only when
                                        // it lies more than range + 30 away on either axis. A 1500
                                        // ms gap keeps the lock from being re-sent every tick.
                                        if ((!intNe(me5.template.type, HsBuffTask.constants24[0x0]) || intEq(me5.template.type, HsBuffTask.constants24[0xc])) && (!intLe(MathUtil.abs(ti.x - me3.x), me5.rangeX + HsBuffTask.constants24[0xd]) || intGt(MathUtil.abs(ti.y - me3.y), me5.rangeY + HsBuffTask.constants24[0xd])) && isPositive(intSub(System.currentTimeMillis() - this.lastFocusTime, 1500L))) {
                                                TaskBase.lockTarget(me3);
                                                this.lastFocusTime = System.currentTimeMillis();
                                        }
                                        // modeChanged is set here so that a later tick with no
                                        // target can switch the mode back to 0.
                                        if (intNe(me3.linkId, ti.id) && intNe(me3.faction, HsBuffTask.constants24[0xc])) {
                                                this.modeChanged = (HsBuffTask.constants24[0x0] != 0x0);
                                                Service.getInstance().setMode(HsBuffTask.constants24[0xc]);
                                        }
                                }
                                final int x3 = me5.rangeX;
                                final int y3 = me5.rangeY;
                                // Both lists are cleared every attack and the primary target goes
                                // first. extraTargets stays empty in this method, so only targets
                                // grows.
                                TaskBase.extraTargets.removeAllElements();
                                TaskBase.targets.removeAllElements();
                                TaskBase.targets.addElement(me3);
                                // The primary target counts toward maxTargets. For example,
                                // maxTargets 3 allows the target plus two others.
                                for (int index = HsBuffTask.constants24[0x2]; intLt(index, World.actors.size()) && !intGe(TaskBase.extraTargets.size() + TaskBase.targets.size(), me5.maxTargets); ++index) {
                                        final Actor other;
                                        // Others must be alive, not in state 14, 5 or 15, and pass
                                        // the faction, link or party test. They must also not be
                                        // excluded and must lie inside the inclusive box of
                                        // ±rangeX and ±rangeY around the primary target.
                                        if (isPositive((other = (Actor) World.actors.elementAt(index)).hp) && intNe(other.state, HsBuffTask.constants24[0xe]) && intNe(other.state, HsBuffTask.constants24[0xa]) && intNe(other.state, HsBuffTask.constants24[0xf]) && isZero(other.equals(me3) ? 1 : 0) && (!intNe(other.faction, HsBuffTask.constants24[0xc]) || !intNe(ti.faction, HsBuffTask.constants24[0xc]) || intEq(other.faction, HsBuffTask.constants24[0x0]) && !intNe(ti.faction, HsBuffTask.constants24[0x0]) || isNonNegative(ti.linkId) && !intNe(ti.linkId, other.id) || isNonNegative(ti.partyId) && intEq(ti.partyId, other.id)) && isZero(AutoHelper.isExcluded(other.userId) ? 1 : 0) && intLe(me3.x - x3, other.x) && intLe(other.x, me3.x + x3) && intLe(me3.y - y3, other.y) && intLe(other.y, me3.y + y3)) {
                                                TaskBase.targets.addElement(other);
                                        }
                                }
                                // The attack is sent every tick. The cooldown below only controls
                                // the local skill-use bookkeeping.
                                Service.getInstance().sendAttack(TaskBase.extraTargets, TaskBase.targets, HsBuffTask.constants24[0x4]);
                                // The cooldown has passed once the elapsed time is greater than or
                                // equal to it. In manual mode the timestamps are still updated,
                                // but the skill is not played.
                                if (isNonNegative(intSub(System.currentTimeMillis() - me5.lastUseTime, me5.cooldown))) {
                                        me5.lastUseTime = System.currentTimeMillis();
                                        me5.used = (HsBuffTask.constants24[0x0] != 0x0);
                                        if (isZero(AutoHelper.manualMode ? 1 : 0)) {
                                                ti.useSkill(World.skillTemplates[me5.template.templateId], HsBuffTask.constants24[0x2]);
                                        }
                                }
                                this.lastAttackTime = System.currentTimeMillis();
                                return;
                        }
                }
        }

        /**
         * The label depends on which steps are enabled. Both flags together give a combined label.
         */
        public final String toString() {
                if (isNonZero(this.flagA ? 1 : 0) && isNonZero(this.flagB ? 1 : 0)) {
                        return "Buff HS Xa";
                }
                String s;
                if (isNonZero(this.flagB ? 1 : 0)) {
                        s = "HSinh Xa";
                } else {
                        s = "Buff Xa";
                }
                return s;
        }

        public static void initStatics() {
                initConstants();
        }

        /**
         * Index 0 holds 1, index 1 holds 6, index 4 holds 2, index 9 holds -1 and index 12 holds
         * 3. The other entries are the literals shown.
         */
        private static void initConstants() {
                (HsBuffTask.constants24 = new int[0x10])[0x0] = " ".length();
                HsBuffTask.constants24[0x1] = "   ".length() << " ".length();
                HsBuffTask.constants24[0x2] = 0;
                HsBuffTask.constants24[0x3] = 4;
                HsBuffTask.constants24[0x4] = " ".length() << " ".length();
                HsBuffTask.constants24[0x5] = 67;
                HsBuffTask.constants24[0x6] = 72;
                HsBuffTask.constants24[0x7] = 47;
                HsBuffTask.constants24[0x8] = 100;
                HsBuffTask.constants24[0x9] = -" ".length();
                HsBuffTask.constants24[0xa] = 5;
                HsBuffTask.constants24[0xb] = 257;
                HsBuffTask.constants24[0xc] = "   ".length();
                HsBuffTask.constants24[0xd] = 30;
                HsBuffTask.constants24[0xe] = 14;
                HsBuffTask.constants24[0xf] = 15;
        }

        private static boolean intEq(final int n, final int n2) {
                return n == n2;
        }

        private static boolean intGe(final int n, final int n2) {
                return n >= n2;
        }

        private static boolean intLt(final int n, final int n2) {
                return n < n2;
        }

        private static boolean intLe(final int n, final int n2) {
                return n <= n2;
        }

        private static boolean intGt(final int n, final int n2) {
                return n > n2;
        }

        private static boolean notNull(final Object o) {
                return o != null;
        }

        private static boolean isNull(final Object o) {
                return o == null;
        }

        private static boolean isNonZero(final int n) {
                return n != 0;
        }

        private static boolean isZero(final int n) {
                return n == 0;
        }

        private static boolean isNonNegative(final int n) {
                return n >= 0;
        }

        private static boolean isNonPositive(final int n) {
                return n <= 0;
        }

        private static boolean isPositive(final int n) {
                return n > 0;
        }

        private static boolean intNe(final int n, final int n2) {
                return n != n2;
        }

        /**
         * Compares two longs and returns only the sign (-1, 0 or 1), so a long time difference
         * never has to be narrowed to int. For example, a gap of 3500 ms against 3000 returns 1.
         */
        private static int intSub(final long n, final long n2) {
                return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
        }

        public static void clearStatics() {
                HsBuffTask.constants24 = null;
        }
}
