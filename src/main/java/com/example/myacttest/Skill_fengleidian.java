/*
 * Plays a 12-entry frame set and spawns one effect 32 at x±300, y-20 on tick 8, then ends on tick
 * 12.
 */
package com.example.myacttest;

public class Skill_fengleidian extends SkillBase {
	public Skill_fengleidian()

	{
		skillFd = new int[] { 40, 41, 42, 43, 40, 41, 42, 43, 44, 45, 46, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	int t;
	int k;

	@Override
	public void upDate() {

		t++;
		if (t == 8) {

			if (MC.get().hero.isRight) {
				// The last argument is true when isRight and false otherwise.
				MC.get().txm.createTX(32, MC.get().hero.x + 300
												,MC.get().hero.y - 20, 0, true);
			} else {
				MC.get().txm.createTX(32, MC.get().hero.x - 300
						,MC.get().hero.y - 20, 0, false);
			}
		}
		MC.get().hero.upDateFi(0);
		if (t > 11) {
			t = 0;
			isOver = true;
		}

	}

}
