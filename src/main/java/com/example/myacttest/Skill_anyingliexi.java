/*
 * Steps hero.fi with upDateFi(1). When hero.fi is 2, a single effect 12 appears at hero y, 350 px
 * along x in the isRight direction, with the current facing passed on; the skill ends once hero.fi
 * equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anyingliexi extends SkillBase {
	public Skill_anyingliexi()
	{
		skillFd=new int[]{40,40,41,41,42,42,43,43};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
  int t;
	public void getXY()
	{
			
		
	}
	@Override
	public void upDate() {
	MC.get().hero.upDateFi(1);
	if(MC.get().hero.fi==2)
	{
		if(MC.get().hero.isRight)
		{
		MC.get().txm.createTX(12, MC.get().hero.x+350
				, MC.get().hero.y, 0, MC.get().hero.isRight);
		}
		else
		{
			MC.get().txm.createTX(12, MC.get().hero.x-350
					, MC.get().hero.y, 0, MC.get().hero.isRight);
		}
	}
	if(MC.get().hero.fi==MC.get().hero.fiMax)
	{
		isOver=true;
	}
	}

}
