/*
 * Uses the same skillFd and timing as the hero.fi-driven casts. On hero.fi == 2 it spawns effect 9
 * at 30 units on the facing side of hero.x, and it sets isOver when hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

/**
 * 旋风，在角色前方释放一道特效
 */
public class Skill_xuanfeng extends SkillBase {

    int t;

    public Skill_xuanfeng() {
        skillFd = new int[] { 12, 13, 14, 15 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    public void getXY() {

    }
    @Override
    public void upDate() {
        MC.get().hero.upDateFi(1);

        if(MC.get().hero.fi==2) {
            if (MC.get().hero.isRight) {
                // Unlike the effect-18 skill, the flag passed here is isRight itself, not its
                // inverse.
                MC.get().txm.createTX(9, MC.get().hero.x + 30, MC.get().hero.y, 0,MC.get().hero.isRight);
            } else {
                MC.get().txm.createTX(9, MC.get().hero.x - 30, MC.get().hero.y, 0,MC.get().hero.isRight);
            }
        }
        if(MC.get().hero.fi==MC.get().hero.fiMax){
            isOver=true;
        }
    }
}
