/*
 * Turns an item's level, tier pinzhi and enhancement count qianghua into an id, buy and sell
 * prices, enhancement cost in gold and stones, a defence value, an optional skill and display
 * strings. Each getX method writes fields that later ones read, so they run in a set order. nWuqi
 * runs every step. addQianghua and setWuqi skip getSkill and keep the current skill. The stat
 * formulas weight level more heavily than the boots do, and skill codes 14 to 19 are used.
 */
package belnotor;

import com.example.myacttest.MC;

import cx.tools.Tools;

public class Yifu 
{
	public int level;
	public int pinzhi;
	public int id;
	public int skill1;
	public int qianghua;
	
	public int sell;
	public int buy;
	public int qianghuaGold;
	public int qianghuaShi;
	
	/**
	 * Defence parts; getAllAC adds the first two into fac.
	 */
	public int facbase;
	public int qianghuaFAC;
	public int fac;
	
	/**
	 * Text lines filled by getMiaoshu; miaoshu1 is the name picked by level band and tier.
	 */
	public String miaoshu1;
	public String miaoshu2;
	public String miaoshu3;
	public String miaoshu4;
	public String miaoshu5;
	public String miaoshu6;
	public String miaoshuB;

	
	/**
	 * Begins with no enhancement and derives every field, including a skill roll.
	 */
	public Yifu(int l,int p)
	{
		level=l;
		pinzhi=p;
		qianghua=0;
		nWuqi();
	}

	/**
	 * Reruns the whole chain with getSkill, so tier-2 items above level 30 get a new random skill.
	 */
	public void load()
	{
		nWuqi();
	}
	
	/**
	 * getMiaoshu goes last because it prints fac, the prices and the skill that the earlier steps
	 * set.
	 */
	public void nWuqi()
	{
		getId();
		getJiage();
		getAllAC();
		getSkill();
		getMiaoshu();
		
	}
	/**
	 * Updates the id, prices, defence and text for the new count but leaves skill1 alone.
	 */
	public void addQianghua(int z)
	{
		qianghua=qianghua+z;
		getId();
		getJiage();
		getAllAC();
		getMiaoshu();
		getQHGold();
	}
	/**
	 * Restores saved state; id and skill1 are stored as given, not recomputed.
	 */
	public void setWuqi( int l, int p,int id ,int s1,int s2,int s3, int qh)
	{	
		this.level=l;
		this.pinzhi=p;
		this.id=id;
		this.skill1 = s1;
		qianghua=qh;
		getJiage();
		getAllAC();
		getMiaoshu();
	}
	/**
	 * Passes skill1 to users.addSkill; -1 means no skill and is skipped.
	 */
	public void setSkill(){
		if(skill1 != -1){
			MC.get().users.addSkill(skill1);
		}
	}
	/**
	 * Six ids per tier by five-level band; level 27 with pinzhi 0 lands in the last slot, id 5.
	 */
	public void getId()
	{
		if(level<6)
			id=pinzhi*6+0;
		else if(level<11)
			id=pinzhi*6+1;
		else if(level<16)
			id=pinzhi*6+2;
		else if(level<21)
			id=pinzhi*6+3;
		else if(level<26)
			id=pinzhi*6+4;
		else 
			id=pinzhi*6+5;
	}
	/**
	 * Tiers 0 and 1 have no skill. Tier 2 maps bands to codes 14 to 19 and draws from
	 * Tools.getRandom(14, 19) above level 30. Any other pinzhi keeps the old skill1.
	 */
	public void getSkill()
	{
		Tools.getRandom(0, 100);
		
		switch(pinzhi)
		{
			case 0:skill1=-1;break;
			case 1:skill1=-1;break;
			case 2:
				if(level<6)
					skill1=14;
				else if(level<11)
					skill1=15;
				else if(level<16)
					skill1=16;
				else if(level<21)
					skill1=17;
				else if(level<26)
					skill1=18;
				else if(level<31)
					skill1=19;
				else
					skill1=Tools.getRandom(14, 19);
				break;
		}
		
	
		
	}
	/**
	 * Returns 空 when there is no skill, which getMiaoshu checks for.
	 */
	public String getSkillName()
	{
		if(skill1 == -1) return "空";
		return getSkill(skill1);
	}
	/**
	 * Codes outside 0 to 35 fall to default and return an empty string.
	 */
	public String getSkill(int z)
	{
		String skillName = "" ;
		switch(z){
		case 0:skillName = "旋风斩";break;
		case 1:skillName ="十字斩";break;
		case 2:skillName= "黑暗波动剑";break;
		case 3:skillName= "破军升龙击";break;
		case 4:skillName= "冰霜地带";break;
		case 5:skillName= "魔法箭矢";break;
		case 6:skillName= "怒气爆发";break;
		case 7:skillName= "裂波斩";break;
		case 8:skillName= "鲜血突刺";break; 
		case 9:skillName= "幻影剑舞";break;
		case 10:skillName= "暴风雪";break;
		case 11:skillName= "暗言术灭";break;
		case 12:skillName= "魔法之光";break; 
		case 13:skillName= "摄魂之手";break; 
		case 14:skillName= "火球术";break; 
		case 15:skillName= "紫炎旋风";break; 
		case 16:skillName= "冰霜利刃";break; 
		case 17:skillName= "极地之风";break; 
		case 18:skillName= "暗爆世界";break; 
		case 19:skillName= "真言术灭";break; 
		case 20:skillName= "召唤术：小阿布";break; 
		case 21:skillName= "暗影爆破";break; 
		case 22:skillName= "飓风雷电";break; 
		case 23:skillName= "召唤术：利斧阿布";break; 
		case 24:skillName= "黑暗邪光斩";break; 
		case 25:skillName= "暗影裂隙";break; 
		case 26:skillName= "暗影降临";break; 
		case 27:skillName= "召唤术：MT阿布";break;
		case 28:skillName= "黑暗喷发";break;
		case 29:skillName= "召唤术：糖宝";break;
		case 30:skillName= "爆裂火焰";break;
		case 31:skillName= "紫炎旋风";break;
		case 32:skillName= "魔法之光";break;
		case 33:skillName= "水之起印";break;
		case 34:skillName= "爆炎世界";break;
		case 35:skillName= "狂风凛冽";break;
		default:break;
		}
		return skillName;
	}
	/**
	 * Level 10, pinzhi 2 gives sell 10*400 = 4000 and buy 60000+20000+100000 = 180000; getQHGold
	 * then reads the new sell.
	 */
	public void getJiage()
	{
		sell=level*200+level*200;
		buy=pinzhi*30000+20000+level*10000;
		getQHGold();
	}
	/**
	 * Level 10, pinzhi 2 gives 20+6 = 26.
	 */
	public void getAcbase()
	{
		facbase=level*2+pinzhi*3;
	}
	/**
	 * Zero while unenhanced; level 10, pinzhi 2, qianghua 3 gives 10+6+12 = 28.
	 */
	public void getQianghuaAc()
	{
		if(qianghua>0)
		{
			qianghuaFAC=level+qianghua*2+pinzhi*qianghua*2;
		}
		else
			qianghuaFAC=0;
	}
	/**
	 * Level 10, pinzhi 2, qianghua 3, sell 4000 gives 4000+1200+1500 = 6700 gold and 6+30 = 36
	 * stones.
	 */
	public void getQHGold()
	{
		qianghuaGold=sell+(level+pinzhi)*100+qianghua*level*50;
		qianghuaShi=qianghua*2+level*3;
	}
	/**
	 * The example item sums 26 and 28 to fac 54.
	 */
	public void getAllAC()
	{
		getAcbase();
		getQianghuaAc();
		fac=facbase+qianghuaFAC;
	}
	/**
	 * The name bands match getSkill's, split again at 31; a tier outside 0 to 2 leaves miaoshu1
	 * untouched.
	 */
	public void getMiaoshu()
	{
		String skillName =getSkillName();
		miaoshu2="防御力:"+fac;
		if(!skillName.equals("空")){
			miaoshu3="附带技能: "+skillName;
		}else{
			miaoshu3="空";
		}
		miaoshuB="购买价格："+buy;
		miaoshu4="出售价格："+sell;
		miaoshu5="强化价格："+qianghuaGold+"金币  "+qianghuaShi+"个强化石";
		miaoshu6="+"+qianghua;
		if(level <6)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="亚麻布甲";break;
				case 1:miaoshu1="绸缎布衣";break;
				case 2:miaoshu1="蚕丝衣";break;
			}
		}
		else if(level<11)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="长布袍";break;
				case 1:miaoshu1="华丽的长袍";break;
				case 2:miaoshu1="冥炎长袍";break;
			}
		}
		else if(level<16)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="月布衣";break;
				case 1:miaoshu1="暗色月布衣";break;
				case 2:miaoshu1="黑色瘟疫之青丝长袍";break;
			}
		}
		else if(level<21)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="抉择长袍";break;
				case 1:miaoshu1="死亡抉择长袍";break;
				case 2:miaoshu1="月神的抉择";break;
			}
		}
		else if(level<26)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="古巴比伦布衣";break;
				case 1:miaoshu1="泣灵之纱";break;
				case 2:miaoshu1="灵韵";break;
			}
		}
		else if(level<31)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="怒火长袍";break;
				case 1:miaoshu1="震荡长袍";break;
				case 2:miaoshu1="希望之光";break;
			}
		}
		else
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="破旧的霓裳羽衣";break;
				case 1:if(qianghua>0)miaoshu1="华丽的霓裳羽衣";else miaoshu1="华丽的霓裳羽衣";break;
				case 2:if(qianghua>0)miaoshu1="魔石之霓裳羽衣";else miaoshu1="魔石之霓裳羽衣";break;
			}
		}
	}
}
