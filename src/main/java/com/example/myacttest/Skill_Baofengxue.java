/*
 * Every fifth tick spawns effect 6 near the hero, shifted by k, and ends on tick 31.
 */
package com.example.myacttest;

import cx.tools.Tools;

public class Skill_Baofengxue extends SkillBase {

	public Skill_Baofengxue()
	{
		skillFd=new int[]{44,45,46,47};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	int t;int k;
	@Override
	public void upDate() {
		
		t++;
		if(t%5==0)
		{
			if(MC.get().hero.isRight)
			{
			MC.get().txm.createTX(6
					, (MC.get().hero.x+k+50-Tools.getRandom(0, 100)),
					(MC.get().hero.y+40-Tools.getRandom(0, 80)), -300, true);
			// hero.isRight is read at each spawn; with it true throughout, k is 0, 40, ... 200 for
			// the six spawns (t = 5 to 30), and the last argument is true, against false for the
			// other side.
			k+=40;
			}
			else
			{
			MC.get().txm.createTX(6
					, MC.get().hero.x+k-50
					+Tools.getRandom(0, 100), (MC.get().hero.y+40-Tools.getRandom(0, 80)), -300, false);
			k-=40;
			}	
		}
		
		MC.get().hero.upDateFi(0);
		if(t>30)
		{
			t=0;
		isOver=true;
		}
		
		
	}

}
