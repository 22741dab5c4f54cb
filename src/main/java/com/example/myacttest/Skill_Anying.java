/*
 * Stores its four frame ids in hero.heroim.fd[6] before calling setFS(6). Every third tick it
 * spawns effect 8 at a random offset around the hero, and it sets isOver on tick 21 after 7 spawns
 * (t = 3 to 21).
 */
package com.example.myacttest;

import cx.tools.Tools;

public class Skill_Anying extends SkillBase {
	public Skill_Anying()
	{
		skillFd=new int[]{40,41,42,43};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	int t;
	@Override
	public void upDate() {
		
		t++;
		if(t%3==0)
		{
			MC.get().txm.createTX(8, (MC.get().hero.x+200
					-Tools.getRandom(0, 400)),
					(MC.get().hero.y+100-Tools.getRandom(0, 200)), -500, false);
			
		}
		MC.get().hero.upDateFi(0);
		if(t>20)
		{
			t=0;
		isOver=true;
		}
		
	}

}
