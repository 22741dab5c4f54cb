/*
 * Runs one cast of a skill, one tick per upDate call. The constructor puts a four-entry skillFd
 * into slot 6 of heroim.fd and calls setFS(6). upDate then spawns effect 28 once and sets isOver
 * after eleven calls.
 */
package com.example.myacttest;

public class Skill_shehunzhishou extends SkillBase{
    /**
     * 摄魂之手，召唤魂散手
     */
    int t;

    public Skill_shehunzhishou() {
        skillFd = new int[] { 44, 45, 46, 47 };
        // Constructing the skill changes the shared hero, so the last skill constructed owns slot
        // 6.
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        // The test runs before t is incremented, so the effect spawns on the very first call.
        if(t==0) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(28, MC.get().hero.x+150, MC.get().hero.y - 90, 0,false);
            } else {
                MC.get().txm.createTX(28, MC.get().hero.x+k-150, MC.get().hero.y - 90, 0,true);
            }
        }
        t++;
        MC.get().hero.upDateFi(0);
        if(t>10){
            // Putting t back to 0 means a further upDate on this instance would spawn the effect
            // again.
            t=0;
            isOver=true;
        }

    }

}
