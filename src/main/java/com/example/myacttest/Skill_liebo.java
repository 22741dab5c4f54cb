/*
 * Calls System.gc() before building its frames. On the first call it spawns effect 39 at x±55,
 * y+25, steps hero.fi with upDateFi(1) on each call, and sets isOver on the ninth call.
 */
package com.example.myacttest;

public class Skill_liebo extends SkillBase {


	public Skill_liebo() {
		System.gc();
		skillFd = new int[] { 13, 14, 15, 15, 15, 17, 18, 18 };
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	
	int t;
	int k;
	@Override
	public void upDate() {

		if (t == 0) {

			if (!MC.get().hero.isRight) {
				MC.get().txm.createTX(39, MC.get().hero.x - 55
						,MC.get().hero.y + 25, 0, true);
				
			} else {
				MC.get().txm.createTX(39, MC.get().hero.x + 55
						,MC.get().hero.y + 25, 0, false);
			}
		}
		t++;

		MC.get().hero.upDateFi(1);
		
		if (t >  8) {
			t = 0;
			isOver = true;
		}

	}

}
