/*
 * Steps hero.fi with upDateFi(1), spawns one effect 16 at x±180, y+20 when hero.fi is 2, and sets
 * isOver once hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anheibodong extends SkillBase {
	public Skill_anheibodong()
	{
		skillFd=new int[]{12,12,13,13,14,14,15,15};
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
		// The last argument is false when isRight and true otherwise.
		MC.get().txm.createTX(16, MC.get().hero.x+180
				, MC.get().hero.y+20, 0, false);
		}
		else
		{
			MC.get().txm.createTX(16, MC.get().hero.x-180
					, MC.get().hero.y+20, 0, true);
		}
	}
	if(MC.get().hero.fi==MC.get().hero.fiMax)
	{
		isOver=true;
	}
	}

}
