/*
 * Every ninth tick spawns effect 22 at hero y, at x+80 when isRight or x+k-80 otherwise. That
 * gives two spawns, at t = 9 and 18, and the skill ends on tick 21.
 */
package com.example.myacttest;

public class Skill_huoqiu extends SkillBase {

	public Skill_huoqiu() {
		skillFd = new int[] { 44, 45, 46, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	int t;
	int k;

	@Override
	public void upDate() {

		t++;
		if (t % 9 == 0) {

			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(22, MC.get().hero.x+80
												,MC.get().hero.y, 0, true);
				
			} else {
				MC.get().txm.createTX(22, MC.get().hero.x + k - 80
						,MC.get().hero.y, 0, false);
				
			}
		}
		MC.get().hero.upDateFi(0);
		if (t > 20) {
			t = 0;
			isOver = true;
		}

	}

}
