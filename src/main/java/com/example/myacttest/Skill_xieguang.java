/*
 * Plays a skill whose timing follows hero.fi rather than a private counter. Each upDate calls
 * upDateFi(1). When hero.fi equals 2, it spawns effect 18 at 30 units on the facing side of
 * hero.x. It sets isOver once hero.fi reaches hero.fiMax.
 */
package com.example.myacttest;

/**
 * 斜光，在角色前方释放一道特效
 */
public class Skill_xieguang extends SkillBase {

    int t;

    public Skill_xieguang() {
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
                // The last argument is the inverse of isRight: false when facing right, true when
                // facing left.
                MC.get().txm.createTX(18, MC.get().hero.x + 30, MC.get().hero.y, 0,!MC.get().hero.isRight);

            } else {
                MC.get().txm.createTX(18, MC.get().hero.x - 30, MC.get().hero.y, 0,!MC.get().hero.isRight);
            }
        }
        if(MC.get().hero.fi==MC.get().hero.fiMax){
            isOver=true;
        }
    }
}
